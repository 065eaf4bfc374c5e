package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.dialog.RedeemDialog;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class ApplyExitNoOrMoreClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public ApplyExitNoOrMoreClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 12:
                // The apply button of a list's keyboard preview: its handler is told true.
                ((Function1) target).invoke(Boolean.TRUE);
                break;
            case 6:
                // No on the exit dialog: the app stays.
                ((DialogFragment) target).dismiss();
                break;
            case 8:
                // The home screen's "more" button: the redeem dialog with its themes.
                new RedeemDialog().show(((Fragment) target).requireActivity().getSupportFragmentManager(), "redeem");
                break;
            default:
                break;
        }
    }
}
