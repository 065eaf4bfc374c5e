package click;

import android.view.View;

import analytics.AnalyticsLogger;
import app.dialog.RedeemDialog;
import util.CommonUtils;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class RedeemMoreClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public RedeemMoreClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 1: {
                // "More themes" on the redeem dialog: the themes stay on the home screen behind it.
                RedeemDialog dialog = (RedeemDialog) target;
                // Logged before the dismiss, while the dialog still has a context.
                AnalyticsLogger.log(dialog.getContext(), "redeem_pop", "more_click", CommonUtils.commonParams(dialog.requireContext()));
                // Only the dialog closes; nothing else is opened.
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
