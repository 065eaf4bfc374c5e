package androidx.camera.core;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Tasks run after a view's layout, one class, told apart by the case id given with the target.
 */
public final class b0_2 implements Runnable {
    private final Object target;
    private final int caseId;

    public b0_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        switch (caseId) {
            case 11: {
                // The redeem dialog takes nine tenths of the screen's width.
                Dialog dialog = ((DialogFragment) target).getDialog();
                if (dialog != null && dialog.getWindow() != null) {
                    int width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
                    dialog.getWindow().setLayout(width * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            }
            default:
                break;
        }
    }
}
