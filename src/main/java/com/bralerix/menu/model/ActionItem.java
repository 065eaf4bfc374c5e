package com.bralerix.menu.model;

/**
 * An action card in a theme row: a background (a colour or a drawable), an icon, and the action
 * run on a tap.
 */
public class ActionItem extends Item {
    public final int bgRes;
    /**
     * When true, bgRes is a colour resource; when false, a drawable resource.
     */
    public final boolean bgIsColor;
    public final int iconRes;
    public final Runnable action;

    public ActionItem(int bgRes, boolean bgIsColor, int iconRes, Runnable action) {
        this.bgRes = bgRes;
        this.bgIsColor = bgIsColor;
        this.iconRes = iconRes;
        this.action = action;
    }
}
