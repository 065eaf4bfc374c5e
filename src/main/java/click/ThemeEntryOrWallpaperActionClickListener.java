package click;

import android.view.View;

import com.ikeyboard.theme.metal.black.color.R;

import app.popup.QuickThemePopup;
import boards.BoardManager;
import boards.BoardType;
import entry.RedDotEntry;
import wallpaper.ui.WallpaperPreviewHolder;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class ThemeEntryOrWallpaperActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public ThemeEntryOrWallpaperActionClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 4:
                // The toolbar's theme entry: the click hides its red dot and opens the quick themes.
                ((RedDotEntry) target).viewAccessor.find(R.id.entry_red_dot).setVisibility(View.INVISIBLE);
                ((QuickThemePopup) BoardManager.getBoard(BoardType.BOARD_QUICK_THEME)).source = "keyboard_toolbar";
                // The red dot is made INVISIBLE, not GONE, so it keeps its space. The source is
                // set before the popup shows.
                BoardManager.showBoard(BoardType.BOARD_QUICK_THEME, null);
                break;
            case 7:
                // The wallpaper preview row's action button.
                ((WallpaperPreviewHolder) target).onAction.invoke();
                // The holder's onAction is called as it stands when the click comes.
                break;
            // Other case ids are ignored.
            default:
                break;
        }
    }
}
