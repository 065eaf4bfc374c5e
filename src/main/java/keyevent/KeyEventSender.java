/*
 * Sends input to whichever editor the IME is bound to, fetching the connection anew on each call
 * so that a stale one is never used.
 */
package keyevent;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;

/**
 * Sends key presses and text to the editor through the keyboard's current input connection.
 */
public final class KeyEventSender {
    public static final KeyEventSender instance = new KeyEventSender();

    /**
     * A key press is a down event followed by an up event; with no editor connected, nothing is
     * sent.
     */
    public void sendKeyCode(int keyCode) {
        InputConnection ic = LatinIME.instance.getCurrentInputConnection();
        if (ic != null) {
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    public void commitText(CharSequence text) {
        InputConnection ic = LatinIME.instance.getCurrentInputConnection();
        if (ic != null) {
            // A cursor position of 1 leaves the cursor just after the committed text.
            ic.commitText(text, 1);
        }
    }
}
