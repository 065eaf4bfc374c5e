/*
 * Creates a theme panel inside a floating popup and unregisters that panel from ThemeManager when
 * the popup is dismissed.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;

import floating.FloatPopup;

import menu.panels.ThemePanel;

import theme.ThemeManager;

public final class QuickThemePopup extends FloatPopup {
    public ThemePanel themePanel;

    public String source;

    @Override
    public final View createView(final Context context) {
        final LatinIME latinIME = LatinIME.instance;
        final View inflate = View.inflate(context, R.layout.popup_quick_theme_new, null);
        (this.themePanel = new ThemePanel(context, inflate, latinIME)).source = this.source;
        return inflate;
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        final ThemePanel themePanel = this.themePanel;
        // Null when the popup is dismissed before any view was created.
        if (themePanel != null) {
            ThemeManager.Companion.instance.unregister(themePanel);
        }
    }
}
