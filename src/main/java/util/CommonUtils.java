/*
 * Builds the base analytics parameters: a new EventTracker.Params holding the app's package name
 * under "pkgName". Each call returns its own map, so entries added for one event do not reach
 * another.
 */
package util;

import android.content.Context;

import tracking.EventTracker;

/**
 * Parameters that every analytics event carries.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static EventTracker.Params commonParams(Context context) {
        EventTracker.Params params = new EventTracker.Params();
        params.put("pkgName", context.getPackageName());
        return params;
    }
}
