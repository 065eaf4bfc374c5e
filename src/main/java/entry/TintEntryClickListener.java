package entry;

import android.view.View;

import boards.BoardManager;
import boards.BoardType;
import feedback.FeedbackManager;

/**
 * Click of the tinted toolbar entry: opens the keyboard menu.
 */
public final class TintEntryClickListener implements View.OnClickListener {
    public static final TintEntryClickListener INSTANCE = new TintEntryClickListener();

    @Override
    public void onClick(View v) {
        FeedbackManager.getInstance().perform();
        BoardManager.showBoard(BoardType.BOARD_MENU, null);
    }
}
