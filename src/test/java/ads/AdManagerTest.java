/*
 * Robolectric tests of AdManager with the ad network as wired for tests. The first checks that
 * each native slot fills its container with one view built from that slot's layout, showing the
 * ad's title, body, icon and call to action. The second checks that a view holder factory fails
 * with the full name of the missing view's id when its layout lacks the media view. The third
 * checks that a rewarded slot delivers a reward only after the network made it ready, and reports
 * not ready after showing.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adnetwork.AdNetwork;
import nativead.views.AdListener;
import nativead.views.NativeAdWithMediaFactory;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * A fresh activity for each test; setup() carries it through create, start and resume.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Puts the slot into a new, empty container and returns the single view added. The count is
     * checked only after both showAd and loadAd have run, so it holds whichever of the two calls
     * attaches the ad view.
     */
    private View showSlot(String oid) {
        FrameLayout container = new FrameLayout(activity);
        AdManager.INSTANCE.showAd(container, oid, null, activity);
        AdManager.INSTANCE.loadAd(activity, oid, null);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Checks the four views that all native templates here share: title and body text, an icon
     * that has a drawable, and the call-to-action text. The ids are passed in because templates
     * name them differently, as native_banner's titleTV shows.
     */
    private static void assertAd(View ad, int title, int body, int icon, int callToAction) {
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(title)).getText().toString());
        assertEquals("An ad of the stand-in network", ((TextView) ad.findViewById(body)).getText().toString());
        assertNotNull(((ImageView) ad.findViewById(icon)).getDrawable());
        assertEquals("Open", ((TextView) ad.findViewById(callToAction)).getText().toString());
    }

    @Test
    public void nativeSlotsFillTheirContainerThroughTheirTemplate() {
        // native3 must build a CardView whose MediaView ends up with a drawable.
        View card = showSlot("native3");
        assertTrue(card instanceof CardView);
        assertAd(card, R.id.ad_title, R.id.ad_desc, R.id.ad_icon, R.id.ad_button);
        assertNotNull(((MediaView) card.findViewById(R.id.media_view)).getDrawable());

        // native4's root must be exactly FrameLayout, not a subclass, and its media is not
        // checked.
        View frame = showSlot("native4");
        assertEquals(FrameLayout.class, frame.getClass());
        assertAd(frame, R.id.ad_title, R.id.ad_desc, R.id.ad_icon, R.id.ad_button);

        // native_banner has a NativeAdView root and its own set of view ids.
        View banner = showSlot("native_banner");
        assertTrue(banner instanceof NativeAdView);
        assertAd(banner, R.id.titleTV, R.id.bodyTV, R.id.iconIV, R.id.ctaTV);

        // max_native2 shows its media in a plain ImageView with id mediaView rather than
        // media_view, and its root type is not checked.
        View max = showSlot("max_native2");
        assertAd(max, R.id.ad_title, R.id.ad_desc, R.id.ad_icon, R.id.ad_button);
        assertNotNull(((ImageView) max.findViewById(R.id.mediaView)).getDrawable());
    }

    /**
     * Expects createViewHolder to throw a NullPointerException when the inflated layout has no
     * view with id media_view. The message must name that id in full, as package:id/media_view.
     */
    @Test
    public void layoutMissingARequiredViewFailsNamingIt() {
        // An inflater that makes the media view without its attributes, so it has no id.
        Context context = new ContextWrapper(activity) {
            private LayoutInflater inflater;

            @Override
            public Object getSystemService(String name) {
                // Every other service passes through to the activity unchanged.
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return super.getSystemService(name);
                }
                // The inflater is built once and reused, so its factory stays in place for every
                // inflation made through this context.
                if (inflater == null) {
                    // cloneInContext(this) gives inflated views this wrapper as their context, so
                    // later lookups of an inflater through those views come back here.
                    inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                    inflater.setFactory2(new LayoutInflater.Factory2() {
                        @Override
                        public View onCreateView(View parent, String tag, Context c, AttributeSet attrs) {
                            // The parent-aware variant defers to the three-argument one, so both
                            // paths treat MediaView the same way.
                            return onCreateView(tag, c, attrs);
                        }

                        @Override
                        public View onCreateView(String tag, Context c, AttributeSet attrs) {
                            // Returning null for every other tag lets the inflater create that
                            // view in its usual way.
                            return tag.equals(MediaView.class.getName()) ? new MediaView(c) : null;
                        }
                    });
                }
                return inflater;
            }
        };
        // fail() turns a missing exception into a test failure instead of a silent pass.
        try {
            new NativeAdWithMediaFactory().createViewHolder(new FrameLayout(context));
            fail();
        } catch (NullPointerException e) {
            // The expected id is qualified with the activity's package name, the package whose
            // resources hold media_view.
            assertEquals("Missing required view with ID: " + activity.getPackageName() + ":id/media_view",
                    e.getMessage());
        }
    }

    /**
     * Runs a rewarded slot through two rounds of load and show. Before the network marks the slot
     * ready, loading leaves it not ready and showing records nothing. After makeReady, loading
     * makes it ready, showing records this slot, and the slot then reports not ready.
     */
    @Test
    public void rewardedSlotRewardsOnlyOnceMadeReady() {
        // A one-element array lets the anonymous listener hand its result back, because locals
        // captured by it must be effectively final.
        String[] rewardedSlot = new String[1];
        AdListener listener = new AdListener() {
            @Override
            public void onRewarded(String oid) {
                // The slot is recorded only when getRewarded returns true at callback time. A
                // callback without a reward writes null.
                rewardedSlot[0] = getRewarded() ? oid : null;
            }
        };
        // The listener is registered before any load, so it observes both rounds.
        AdController controller = AdManager.INSTANCE.getController("general_rewarded");
        controller.addListener(listener);

        AdManager.INSTANCE.load(activity, "general_rewarded", null);
        assertFalse(controller.isReady(null));
        controller.show(activity);
        assertEquals(null, rewardedSlot[0]);

        // Only after makeReady does the next load leave the controller ready. Without it, the
        // second round would end like the first.
        AdNetwork.makeReady("general_rewarded");
        AdManager.INSTANCE.load(activity, "general_rewarded", null);
        assertTrue(controller.isReady(null));
        controller.show(activity);
        assertEquals("general_rewarded", rewardedSlot[0]);
        // After the rewarded show, the slot reports not ready again.
        assertFalse(controller.isReady(null));
    }
}
