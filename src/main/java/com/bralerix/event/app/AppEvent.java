package com.bralerix.event.app;

import android.os.Bundle;

import com.bralerix.plugin.manager.App;

/**
 * Reports an app event to Firebase Analytics, named after the layout, with the layout, item and
 * operate_type keys and the event's own parameters.
 */
public final class AppEvent {

    /** Parameters of one event. */
    public static class Params {
        public final Bundle bundle = new Bundle();
    }

    private AppEvent() {
    }

    public static void report(String layout, String item, String operateType, Params params) {
        // The bundle is copied, so the three keys that log adds don't go into params.
        EventReporter.log(App.getContext(), layout, item, operateType, new Bundle(params.bundle));
    }
}
