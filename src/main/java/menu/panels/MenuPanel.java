package menu.panels;

import android.view.View;

/**
 * Base of the keyboard menu's panels: holds the panel's root view.
 */
public class MenuPanel {
    public final View view;

    /**
     * Subclasses find their child views in this root, which never changes.
     */
    public MenuPanel(View view) {
        this.view = view;
    }
}
