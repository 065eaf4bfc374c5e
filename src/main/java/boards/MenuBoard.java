/*
 * Inflates the menu board and makes itself the one click listener of its five items. Each click
 * becomes a BoardManager.showBoard call with a null argument. The quick-theme item has no case of
 * its own and falls to the default branch, which first tags that popup with where it was opened
 * from.
 */
package boards;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.metal.black.color.R;

import app.popup.QuickThemePopup;
import floating.FloatPopup;

/**
 * The keyboard menu: its items open the layout, selector, clipboard and quick-theme popups and the font board.
 */
public final class MenuBoard extends FloatPopup implements View.OnClickListener {
    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.board_menu, null);
        // All five items share this listener, and onClick tells them apart by view id. A new item
        // needs a listener here and a case there, or it drops into the quick-theme branch.
        view.findViewById(R.id.menu_layout).setOnClickListener(this);
        view.findViewById(R.id.menu_selector).setOnClickListener(this);
        view.findViewById(R.id.menu_clipboard).setOnClickListener(this);
        view.findViewById(R.id.menu_theme).setOnClickListener(this);
        view.findViewById(R.id.menu_font).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_layout:
                BoardManager.showBoard(BoardType.BOARD_LAYOUT, null);
                break;
            case R.id.menu_selector:
                BoardManager.showBoard(BoardType.BOARD_SELECTOR, null);
                break;
            case R.id.menu_clipboard:
                BoardManager.showBoard(BoardType.BOARD_CLIPBOARD, null);
                break;
            case R.id.menu_font:
                BoardManager.showBoard(BoardType.BOARD_COOL_FONT, null);
                break;
            // Besides the four cases above, only menu_theme is registered, so it is the id that
            // lands here. The cast needs the board kept for BOARD_QUICK_THEME to be a
            // QuickThemePopup. Its source is set before showBoard, so the value is already in
            // place when the popup is shown.
            default:
                ((QuickThemePopup) BoardManager.getBoard(BoardType.BOARD_QUICK_THEME)).source = "keyboard_menu";
                BoardManager.showBoard(BoardType.BOARD_QUICK_THEME, null);
                break;
        }
    }
}
