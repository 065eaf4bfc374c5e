package entry;

import android.view.View;

import boards.BoardManager;
import boards.BoardType;
import feedback.FeedbackManager;
import helper.ViewVisibilityUtils;

/**
 * Click of the tinted toolbar entry: opens the keyboard menu, or closes it and the boards over it.
 */
public final class TintEntryClickListener implements View.OnClickListener {
    public static final TintEntryClickListener INSTANCE = new TintEntryClickListener();

    @Override
    public void onClick(View v) {
        // Feedback plays on every click, whether the menu opens or closes.
        FeedbackManager.getInstance().perform();
        if (BoardManager.isVisible(BoardType.BOARD_MENU)) {
            // This hides every board but the input one, not just the menu.
            ViewVisibilityUtils.hideBoardsOverInput();
        } else {
            BoardManager.showBoard(BoardType.BOARD_MENU, null);
        }
    }
}
