package com.bralerix.menu.model;

import theme.ThemeInfo;

/**
 * A theme card in a theme row.
 */
public class KeyboardThemeItem extends Item {
    /**
     * The theme this card shows, fixed at construction.
     */
    public final ThemeInfo theme;

    public KeyboardThemeItem(ThemeInfo theme) {
        this.theme = theme;
    }
}
