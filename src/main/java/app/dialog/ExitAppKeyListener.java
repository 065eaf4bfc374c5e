/*
 * Closes the exit dialog on Back and consumes the key, so the Back press does not reach any other
 * handler.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/** Back on the exit dialog closes it and keeps the app. */
public class ExitAppKeyListener implements DialogInterface.OnKeyListener {
    private final DialogFragment dialog;

    public ExitAppKeyListener(DialogFragment dialog) {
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
        // Both the down and the up event of Back are consumed, but the dialog is dismissed only on
        // the up event.
        return true;
    }
}
