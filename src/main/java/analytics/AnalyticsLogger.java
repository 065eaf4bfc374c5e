package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.EventTracker;

/**
 * Logs a screen's action to Firebase Analytics: the event is named after the page, and carries the
 * action and the given parameters.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void log(Context context, String page, String action, EventTracker.Params params) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        if (params != null) {
            // Params go into the same bundle after action.
            params.toBundle(bundle);
        }
        // The event is named after the page, so a page name must meet Firebase's event-name rules.
        FirebaseAnalytics.getInstance(context).logEvent(page, bundle);
    }

    /**
     * Same as log.
     */
    public static void logEvent(Context context, String page, String action, EventTracker.Params params) {
        log(context, page, action, params);
    }
}
