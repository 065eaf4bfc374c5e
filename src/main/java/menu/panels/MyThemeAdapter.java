package menu.panels;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapter.ThemeAdapter;

/**
 * The row of the owned themes in the quick-theme panel.
 */
public final class MyThemeAdapter extends ThemeAdapter {
    /**
     * Same behaviour as ThemeAdapter; the type names the owned row.
     */
    public MyThemeAdapter(ThemePanel panel, ArrayList items, LatinIME ime) {
        super(panel, items, ime);
    }
}
