package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on the exit dialog closes it and keeps the app. */
public final class ExitAppKeyListener implements DialogInterface.OnKeyListener {
    private final ExitAppDialog dialog;

    public ExitAppKeyListener(ExitAppDialog dialog) {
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
