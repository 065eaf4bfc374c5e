/*
 * Keeps one lazily built FloatPopup per BoardType and a map of the views now attached. showBoard
 * builds a fresh view from the cached board, adds it to LatinIME.instance's board container and
 * calls onShow. hideBoard detaches that view and calls onDismiss. The shown map is the only record
 * of visibility, read by isVisible, shouldIgnoreClick and hideAll.
 */
package boards;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.manager.App;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import app.popup.ClipboardPopup;
import app.popup.LayoutSettingsPopup;
import app.popup.QuickThemePopup;
import app.popup.SelectorPopup;
import app.zallerio.CoolFontBoard;
import emoji.EmojiBoard;
import floating.FloatPopup;
import inputboard.BoardHandler;
import settings.SettingsManager;

/**
 * Shows and hides the keyboard's boards in the board container of the running LatinIME; a board
 * shown later lies over the earlier ones.
 */
public final class BoardManager {
    private static final Map<BoardType, FloatPopup> boards = new EnumMap<>(BoardType.class);
    /**
     * Maps each type now shown to its attached view; EnumMap iterates in declaration order, so
     * hideAll hides boards in that order rather than the order they were shown.
     */
    private static final Map<BoardType, View> shown = new EnumMap<>(BoardType.class);

    private BoardManager() {
    }

    public static FloatPopup getBoard(BoardType type) {
        FloatPopup board = boards.get(type);
        if (board == null) {
            board = create(type);
            boards.put(type, board);
        }
        return board;
    }

    private static FloatPopup create(BoardType type) {
        switch (type) {
            case BOARD_INPUT:
                return new BoardHandler();
            case BOARD_MENU:
                return new MenuBoard();
            case BOARD_LAYOUT:
                return new LayoutSettingsPopup();
            case BOARD_SELECTOR:
                return new SelectorPopup();
            case BOARD_CLIPBOARD:
                return new ClipboardPopup();
            case BOARD_QUICK_THEME:
                return new QuickThemePopup();
            case BOARD_COOL_FONT:
                return new CoolFontBoard();
            case BOARD_EMOJI:
                return new EmojiBoard();
            default:
                // Any type without its own case gets a ClipboardClearBoard.
                return new ClipboardClearBoard();
        }
    }

    public static void showBoard(BoardType type, Intent intent) {
        // A show of a type that is already visible is ignored, and its intent is dropped.
        if (isVisible(type)) {
            return;
        }
        FloatPopup board = getBoard(type);
        board.intent = intent;
        LatinIME ime = LatinIME.instance;
        // Each show builds a new view with the IME as its context, so LatinIME.instance must be
        // set.
        View view = board.createView(ime);
        shown.put(type, view);
        ime.boardContainer.addView(view);
        board.onShow(type.name());
    }

    public static void hideBoard(BoardType type) {
        View view = shown.remove(type);
        if (view == null) {
            return;
        }
        // The entry is removed and onDismiss runs even when the view is already out of its
        // container.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        boards.get(type).onDismiss();
    }

    public static void hideAll() {
        // Copies the keys, because hideBoard removes entries from shown during the loop.
        for (BoardType type : new ArrayList<>(shown.keySet())) {
            hideBoard(type);
        }
    }

    public static boolean isVisible(BoardType type) {
        return shown.containsKey(type);
    }

    public static BoardHandler getInputPanel() {
        return (BoardHandler) getBoard(BoardType.BOARD_INPUT);
    }

    /** The split layout needs the room of a large screen or of landscape. */
    public static boolean isSplitSupported() {
        return SettingsManager.isLargeScreen() || getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Toolbar clicks are ignored while another board lies over the input board. */
    public static boolean shouldIgnoreClick() {
        // For example, the input board plus the menu gives 2 > 1.
        return shown.size() > 1;
    }

    public static Context getContext() {
        // Falls back to the application context when no IME instance exists.
        return LatinIME.instance != null ? LatinIME.instance : App.getContext();
    }
}
