package floating;

import boards.BoardManager;
import state.KeyboardState;

/**
 * Turns the floating keyboard on and off.
 */
public final class ClipboardHolder {
    private static final ClipboardHolder INSTANCE = new ClipboardHolder();

    public static ClipboardHolder getInstance() {
        return INSTANCE;
    }

    public void setFloating(boolean floating) {
        KeyboardState.setFloating(floating);
        BoardManager.getInputPanel().relayout();
    }
}
