/*
 * A view click listener whose action is chosen by a case id. Case 1 treats the target as a
 * TryToolBarLayout and invokes its navigationListener if one is set. Any other id does nothing on
 * click.
 */
package zh;

import android.view.View;

import com.bralerix.ui.tryout.TryToolBarLayout;

/**
 * Click actions, by case: 1 runs the try-out toolbar's navigation listener.
 */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public ClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 1:
                TryToolBarLayout toolbar = (TryToolBarLayout) target;
                if (toolbar.navigationListener != null) {
                    toolbar.navigationListener.invoke();
                }
                break;
        }
    }
}
