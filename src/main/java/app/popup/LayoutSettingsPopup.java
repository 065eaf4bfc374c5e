/*
 * Builds the layout-settings popup view: inflates it with the running input method service as
 * context, lets a LayoutMenuPanel set it up, and reports a menu event.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.event.app.EventReporter;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import floating.FloatPopup;

import menu.panels.LayoutMenuPanel;

public final class LayoutSettingsPopup extends FloatPopup {
    @Override
    public final View createView(final Context context) {
        final LatinIME latinIME = LatinIME.instance;
        // Inflation uses LatinIME.instance, not the context argument, which serves only the
        // report.
        final SettingsLinearLayout settingsLinearLayout = (SettingsLinearLayout)View.inflate(latinIME, R.layout.popup_layout, null);
        // The panel is not stored; the popup keeps only the inflated view.
        new LayoutMenuPanel(latinIME, settingsLinearLayout);
        EventReporter.report(context, "keyboard_menu_setting", "layout", "item");
        return settingsLinearLayout;
    }
}
