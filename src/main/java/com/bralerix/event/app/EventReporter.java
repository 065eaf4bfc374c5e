package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import com.bralerix.plugin.manager.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.EventTracker;

/**
 * Reports the keyboard's events to Firebase Analytics, named after the layout, with the
 * layout, item and operate_type keys.
 */
public final class EventReporter {

    /** Extra parameters of one event. */
    public static class Extras extends EventTracker.Params {
    }

    private EventReporter() {
    }

    public static void report(String layout, String item, String operateType, Extras extras) {
        reportWithExtras(layout, item, operateType, extras);
    }

    /**
     * No extras: the event carries only the three keys.
     */
    public static void report(Context context, String layout, String item, String operateType) {
        log(context, layout, item, operateType, new Bundle());
    }

    public static void reportWithExtras(String layout, String item, String operateType, Extras extras) {
        log(App.getContext(), layout, item, operateType, extras);
    }

    private static void log(Context context, String layout, String item, String operateType, Extras extras) {
        Bundle bundle = new Bundle();
        // Null extras give an event with only the three keys.
        if (extras != null) {
            extras.toBundle(bundle);
        }
        log(context, layout, item, operateType, bundle);
    }

    /** Logs the event with the given parameters, which the layout, item and operate_type keys join. */
    static void log(Context context, String layout, String item, String operateType, Bundle bundle) {
        // These keys are put last, so they replace any extra of the same name.
        bundle.putString("layout", layout);
        bundle.putString("item", item);
        bundle.putString("operate_type", operateType);
        FirebaseAnalytics.getInstance(context).logEvent(layout, bundle);
    }
}
