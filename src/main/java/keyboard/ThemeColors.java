package keyboard;

import theme.ThemeManager;

/**
 * Colours of the current theme for the keyboard's boards.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** Text colour of the emoji board, the one its text cells take too. */
    public static int primary() {
        // Each call asks the theme manager; nothing is kept here.
        return ThemeManager.instance.getColor("emojiBaseContainerColor");
    }
}
