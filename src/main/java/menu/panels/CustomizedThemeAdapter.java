package menu.panels;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapter.ThemeAdapter;

/**
 * The row of the customized themes in the quick-theme panel.
 */
public final class CustomizedThemeAdapter extends ThemeAdapter {
    /**
     * Adds nothing to ThemeAdapter; the type alone marks the customized row.
     */
    public CustomizedThemeAdapter(ThemePanel panel, ArrayList items, LatinIME ime) {
        super(panel, items, ime);
    }
}
