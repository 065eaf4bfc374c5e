package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's settings, kept in preferences.
 */
public class SettingsManager {
    public static SharedPreferences prefs() {
        // All settings share the private "settings" file, and KeyboardState keeps its flag there
        // too.
        return App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isLargeScreen() {
        // Uses the 600 dp smallest width, so rotating the screen never changes the answer.
        return App.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(Boolean oneHand) {
        // The flag must not be null, because unboxing it throws.
        prefs().edit().putBoolean("one_hand", oneHand).apply();
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean split) {
        prefs().edit().putBoolean("split", split).apply();
    }

    /** Volume of the key sound, from 0 to 1. */
    public float getKeySoundVolume() {
        // Defaults to half volume when it was never set.
        return prefs().getFloat("key_sound_volume", 0.5f);
    }

    /** Keys play the theme's own sound. */
    public void setThemeSoundEnabled(boolean enabled) {
        prefs().edit().putBoolean("theme_sound", enabled).apply();
    }

    /** The skin tone saved for the emoji of this code point, else the one saved for all; 0 for none. */
    public static int getSkinTone(int codePoint) {
        // For example, code point 128077 reads "skin_tone_128077" and falls back to "skin_tone".
        return prefs().getInt("skin_tone_" + codePoint, prefs().getInt("skin_tone", 0));
    }

    /** The skin tone saved for the joined emoji, else the one saved for all; 0 for none. */
    public static int getSequenceSkinTone(String sequence) {
        return prefs().getInt("skin_tone_" + sequence, prefs().getInt("skin_tone", 0));
    }
}
