package menu.panels;

import android.view.KeyEvent;

import appcontext.AppContextHolder;
import keyevent.KeyEventSender;

/**
 * Deletes while the delete button is held, every 50 ms until the touch ends.
 */
public class DeleteRepeatTask implements Runnable {
    @Override
    public void run() {
        KeyEventSender.instance.sendKeyCode(KeyEvent.KEYCODE_DEL);
        // Re-posts itself, so it repeats until removed from the handler's queue.
        AppContextHolder.getInstance().getHandler().postDelayed(this, 50L);
    }
}
