package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

/**
 * The keyboard's settings, kept in preferences.
 */
public class SettingsManager {
    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isLargeScreen() {
        return App.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(Boolean oneHand) {
        prefs().edit().putBoolean("one_hand", oneHand).apply();
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean split) {
        prefs().edit().putBoolean("split", split).apply();
    }
}
