package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import util.CommonUtils;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class PreviewTapOrExitOkClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public PreviewTapOrExitOkClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 6:
                // A tap on a list's keyboard preview: its handler is told false (not apply).
                ((Function1) target).invoke(Boolean.FALSE);
                break;
            case 4: {
                // OK on the exit dialog: the app ends.
                DialogFragment dialog = (DialogFragment) target;
                // Logged before the dismiss, while the dialog still has its context;
                // requireContext throws once it is detached.
                AnalyticsLogger.log(dialog.getContext(), "exit_pop", "ok_click", CommonUtils.commonParams(dialog.requireContext()));
                dialog.dismiss();
                // After the dialog is dismissed, the host activity is finished too.
                dialog.requireActivity().finish();
                break;
            }
            default:
                break;
        }
    }
}
