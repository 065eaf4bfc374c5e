/*
 * Keeps, in the app's private preferences under "downloads", the set of package names whose theme
 * download was started. The single instance comes from getInstance, and record reads the set, adds
 * the name and writes it back with an asynchronous apply.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.HashSet;
import java.util.Set;

/** Keeps the packages whose theme download the user started. */
public final class TrackerHolder {
    private static final TrackerHolder INSTANCE = new TrackerHolder();

    public static TrackerHolder getInstance() {
        return INSTANCE;
    }

    public void record(String packageName) {
        SharedPreferences prefs = App.getContext().getSharedPreferences("tracker", Context.MODE_PRIVATE);
        // The stored set is copied before adding because the set that getStringSet returns must
        // not be changed in place. Recording a name already present leaves the set unchanged.
        Set<String> packages = new HashSet<>(prefs.getStringSet("downloads", new HashSet<>()));
        packages.add(packageName);
        prefs.edit().putStringSet("downloads", packages).apply();
    }
}
