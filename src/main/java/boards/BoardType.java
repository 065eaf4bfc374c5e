package boards;

/**
 * The boards the keyboard shows in its board container.
 */
public enum BoardType {
    /**
     * The board that a new input view shows first.
     */
    BOARD_INPUT,
    BOARD_MENU,
    BOARD_LAYOUT,
    BOARD_SELECTOR,
    BOARD_CLIPBOARD,
    BOARD_QUICK_THEME,
    BOARD_COOL_FONT,
    BOARD_EMOJI,
    FLOAT_CLIPBOARD_CLEAR
}
