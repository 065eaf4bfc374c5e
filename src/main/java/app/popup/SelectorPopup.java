/*
 * Inflates the selector popup view and hands it to a new SelectionPanel, which is not kept; the
 * popup returns only the view.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.metal.black.color.R;

import floating.FloatPopup;

import menu.panels.SelectionPanel;

public final class SelectorPopup extends FloatPopup {
    @Override
    public final View createView(final Context context) {
        final View inflate = View.inflate(context, R.layout.popup_selector, null);
        new SelectionPanel(context, inflate);
        return inflate;
    }
}
