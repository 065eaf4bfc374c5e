package ef;

import android.graphics.drawable.Drawable;

import theme.ThemeInfo;

/**
 * A theme the user made and saved (DIY), kept in its folder.
 */
public class CustomTheme extends ThemeInfo {
    public final String customPackageName;

    public CustomTheme(String packageName, String title) {
        super(packageName, title);
        customPackageName = packageName;
    }

    public Drawable getCustomPreviewDrawable(String name) {
        return getPreviewDrawable(name);
    }
}
