package theme;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The one theme manager.
 */
public class ThemeManager {
    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
    }

    /** A colour of the current theme, by its key; the default when the theme has none. */
    public int getThemeColor(String key, int def) {
        Context context = App.getContext();
        int id = context.getResources().getIdentifier(key, "color", context.getPackageName());
        return id == 0 ? def : context.getColor(id);
    }
}
