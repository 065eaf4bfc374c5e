package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class DismissClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public DismissClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // Only case 2 acts; every other id is ignored.
        switch (caseId) {
            case 2:
                // The close icon of the redeem dialog.
                ((DialogFragment) target).dismiss();
                break;
            default:
                break;
        }
    }
}
