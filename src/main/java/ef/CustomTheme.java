package ef;

import android.graphics.drawable.Drawable;

import theme.ThemeInfo;

/**
 * A theme the user made and saved (DIY), kept in its folder.
 */
public class CustomTheme extends ThemeInfo {
    public final String customPackageName;
    /** Name of the key sound, null for none. */
    public String sound;
    /** Key press effect, null for none. */
    public ButtonEffect buttonEffect;
    public boolean isSaved;

    public CustomTheme(String packageName, String title) {
        super(packageName, title);
        // Always equal to the packageName given to the constructor.
        customPackageName = packageName;
    }

    public Drawable getCustomPreviewDrawable(String name) {
        // Same lookup as getPreviewDrawable; the name is passed through unchanged.
        return getPreviewDrawable(name);
    }

    /** A key press effect: its type, 0 for none, and its id. */
    public static class ButtonEffect {
        public int type;
        public int id;
    }
}
