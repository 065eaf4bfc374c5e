package adnetwork;

import android.graphics.drawable.ColorDrawable;

import java.util.HashSet;
import java.util.Set;

import adtypes.NativeAd;

/**
 * Stand-in for the ad network behind ads.AdManager (no ad SDK or ad server can be had here).
 * A native slot fills at once with a plain stand-in ad. A full-screen slot (rewarded, interstitial,
 * splash) has no fill, so its loads fail, unless a test's own call to makeReady puts one ad in
 * stock for it; showing that ad reports the reward on a rewarded slot, then closes it.
 */
public final class AdNetwork {

    /** What the network tells the slot that asked. */
    public interface Callback {
        void onLoaded(Object ad);

        void onFailed();

        void onReward();

        void onClosed();
    }

    private static final Set<String> ready = new HashSet<>();

    private AdNetwork() {
    }

    /** Only a test calls this: the next load of the slot fills. */
    public static void makeReady(String slot) {
        ready.add(slot);
    }

    public static void request(String slot, boolean nativeAd, Callback callback) {
        if (nativeAd) {
            callback.onLoaded(new NativeAd("Stand-in ad", "An ad of the stand-in network", "Open",
                    new ColorDrawable(0xFF1E88E5), new ColorDrawable(0xFF43A047)));
        } else if (ready.remove(slot)) {
            callback.onLoaded(new Object());
        } else {
            callback.onFailed();
        }
    }

    public static void show(Object ad, boolean rewarded, Callback callback) {
        if (rewarded) {
            callback.onReward();
        }
        callback.onClosed();
    }
}
