package bg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the layout of a view and tells its listeners when the soft keyboard shows or hides: the
 * keyboard covers what the visible frame leaves of the screen beyond the navigation bar.
 */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int navBarHeight;
    public final List<LayoutListener> listeners = new ArrayList<>();
    /**
     * Starts false, so a first layout with the keyboard already up reports a show.
     */
    public boolean keyboardShown;

    public KeyboardLayoutHelper(View view, int navBarHeight) {
        this.view = view;
        this.navBarHeight = navBarHeight;
        // Registers itself on construction; nothing here removes it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // With root height 2000, frame bottom 1200 and navBarHeight 120, 800 > 120 means shown. A
        // frame bottom of 1880 leaves exactly 120, which counts as hidden.
        boolean shown = view.getRootView().getHeight() - frame.bottom > navBarHeight;
        // Only a change of state notifies; repeated layouts in the same state are ignored.
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        for (LayoutListener listener : listeners) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface LayoutListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
