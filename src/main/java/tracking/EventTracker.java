package tracking;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Holds the parameter type that analytics events carry.
 */
public final class EventTracker {

    /**
     * This class only holds the nested type, so it is never instantiated.
     */
    private EventTracker() {
    }

    /** The parameters of one event, in the order they were put. */
    public static class Params extends LinkedHashMap<String, String> {

        /** Copies every parameter into the bundle that Firebase logs. */
        public void toBundle(Bundle bundle) {
            // Entries go in insertion order. A key already in the bundle is overwritten.
            for (java.util.Map.Entry<String, String> e : entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
        }
    }
}
