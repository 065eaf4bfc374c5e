/*
 * Records whether the keyboard floats in the shared keyboard state, then has the input panel lay
 * itself out again, which reads that state for its insets.
 */
package floating;

import boards.BoardManager;
import state.KeyboardState;

/**
 * Turns the floating keyboard on and off.
 */
public final class FloatingKeyboard {
    private static final FloatingKeyboard INSTANCE = new FloatingKeyboard();

    public static FloatingKeyboard getInstance() {
        return INSTANCE;
    }

    public void setFloating(boolean floating) {
        KeyboardState.setFloating(floating);
        BoardManager.getInputPanel().relayout();
    }
}
