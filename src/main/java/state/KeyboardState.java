package state;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Keyboard-wide state.
 */
public final class KeyboardState {
    private KeyboardState() {
    }

    /** The wallpaper the keyboard shows when none is chosen. */
    public static Drawable getDefaultWallpaper(Resources resources) {
        return ResourcesCompat.getDrawable(resources, R.drawable.keyboard_default_wallpaper, null);
    }
}
