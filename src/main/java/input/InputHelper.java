package input;

import boards.BoardManager;

/**
 * Lets code that does not hold the input board lay out its keys again.
 */
public final class InputHelper {
    private InputHelper() {
    }

    /** Lays the input board's keys out again for the current split setting. */
    public static void reloadKeyboard() {
        BoardManager.getInputPanel().reload();
    }
}
