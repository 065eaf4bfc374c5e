package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * Model of one entry of the keyboard's toolbar or emoji board: its text, or a string resource when
 * the text is empty, the name of the theme image it shows, and whether it carries a red dot.
 */
public class EntryModel {
    private final String string;
    private final int stringRes;
    /**
     * Public and mutable, unlike the text, so it can be set after construction.
     */
    public String themeImageName;
    public boolean redDot;

    /**
     * The text is shown when non-empty; stringRes is the fallback, 0 or -1 meaning none.
     */
    public EntryModel(String string, int stringRes) {
        this.string = string;
        this.stringRes = stringRes;
    }

    public String getString() {
        return string;
    }

    /** The string resource shown when the text is empty; 0 or -1 for none. */
    public int getStringRes() {
        return stringRes;
    }

    public String getThemeImageName() {
        return themeImageName;
    }

    public boolean isRedDot() {
        return redDot;
    }
}
