package helper;

import boards.BoardManager;
import boards.BoardType;

/**
 * Visibility of the keyboard's boards.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    /** Brings the keys to the front: hides every board shown over the input board. */
    public static void hideBoardsOverInput() {
        for (BoardType type : BoardType.values()) {
            // Every other type is hidden, shown or not; the input board stays, so the keys show.
            if (type != BoardType.BOARD_INPUT) {
                BoardManager.hideBoard(type);
            }
        }
    }
}
