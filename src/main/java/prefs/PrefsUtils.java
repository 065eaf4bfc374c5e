/*
 * Stores and reads strings in the private shared preferences file named "prefs", looked up again
 * from the given context on each call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain preferences.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }
}
