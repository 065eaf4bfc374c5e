package menu.panels;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapter.ThemeAdapter;

/**
 * The row of the online themes in the quick-theme panel.
 */
public final class OnlineThemeAdapter extends ThemeAdapter {
    /**
     * Same behaviour as ThemeAdapter; the type names the online row.
     */
    public OnlineThemeAdapter(ThemePanel panel, ArrayList items, LatinIME ime) {
        super(panel, items, ime);
    }
}
