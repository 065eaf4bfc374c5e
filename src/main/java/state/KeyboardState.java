/*
 * Reads and writes keyboard-wide values: the default wallpaper drawable from this app's resources,
 * and a floating flag kept under "floating" in the shared settings preferences.
 */
package state;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ikeyboard.theme.metal.black.color.R;

import settings.SettingsManager;

/**
 * Keyboard-wide state.
 */
public final class KeyboardState {
    private KeyboardState() {
    }

    /** The wallpaper the keyboard shows when none is chosen. */
    public static Drawable getDefaultWallpaper(Resources resources) {
        // Passing a null theme resolves the drawable without theme attributes.
        return ResourcesCompat.getDrawable(resources, R.drawable.keyboard_default_wallpaper, null);
    }

    public static boolean isFloating() {
        // Reads false until setFloating has stored a value.
        return SettingsManager.prefs().getBoolean("floating", false);
    }

    public static void setFloating(boolean floating) {
        // apply writes to disk later, but the in-memory preferences change at once, so isFloating
        // sees the new value right away.
        SettingsManager.prefs().edit().putBoolean("floating", floating).apply();
    }
}
