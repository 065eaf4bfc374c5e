package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on the redeem dialog closes it. */
public final class RedeemKeyListener implements DialogInterface.OnKeyListener {
    private final RedeemDialog dialog;

    public RedeemKeyListener(RedeemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
