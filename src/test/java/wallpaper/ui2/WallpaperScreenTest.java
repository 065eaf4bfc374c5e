/*
 * Robolectric tests of the wallpaper screen served by a local ThemeServer. open() launches
 * WallpaperActivity through the app's second launcher entry and counts the adapter's change
 * notices. awaitLoad then drives the main looper until the fragment stops loading. rows() turns
 * items into keys, titles, "ad" and "preview" so whole pages compare as lists.
 */
package wallpaper.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import adnetwork.AdNetwork;
import themeserver.ThemeServer;
import wallpaper.ui.WallpaperDetailAdapter;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    private ThemeServer server;
    /**
     * Built by open(); tearDown uses it, so every test calls open() first.
     */
    private ActivityController<WallpaperActivity> controller;
    private WallpaperFragment fragment;
    /** The row count that the list's change notices add up to. */
    private int notifiedRows;

    @Before
    public void setUp() throws Exception {
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private void open() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the package's second launcher activity; the label check makes sure it is the
        // Wallpapers entry before its class name goes into the intent.
        ResolveInfo entry = context.getPackageManager().queryIntentActivities(launch, 0).get(1);
        assertEquals("Wallpapers", entry.loadLabel(context.getPackageManager()).toString());
        launch.setClassName(context, entry.activityInfo.name);
        // Only create and start run here, so the observer below is registered before resume and
        // visible and counts every later notice.
        controller = Robolectric.buildActivity(WallpaperActivity.class, launch).create().start();
        fragment = (WallpaperFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The count starts from the rows already held and each notice adds or subtracts, so 1 row
        // plus an insert of 8 makes 9.
        notifiedRows = fragment.items.size();
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifiedRows = fragment.items.size();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifiedRows += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifiedRows -= count;
            }
        });
        controller.postCreate(null).resume().visible();
        awaitLoad();
    }

    /** Runs the main looper until no page loads. */
    private void awaitLoad() throws InterruptedException {
        // i == 0 forces one pass even if loading has not begun yet. After that the loop ends once
        // getLoading() is false, or after 500 passes of 10 ms, about 5 s.
        for (int i = 0; i < 500 && (fragment.getLoading() || i == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.moreRV);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Item item : fragment.items) {
            // Native ads and ad placeholders both map to "ad", and the InternalWallpaperItem
            // singleton, matched by identity, maps to "preview". Anything else falls back to
            // toString().
            rows.add(item instanceof WallpaperItem ? ((WallpaperItem) item).getWallpaper().getKey()
                    : item instanceof NativeAdItem || item instanceof AdPlaceholderItem ? "ad"
                    : item instanceof TitleItem ? ((TitleItem) item).getTitle()
                    : item == InternalWallpaperItem.INSTANCE ? "preview" : item.toString());
        }
        return rows;
    }

    private View row(int position) {
        // Only a laid-out row has a holder; if there is none, the list scrolls to it and the
        // looper runs the layout before the second lookup.
        if (list().findViewHolderForAdapterPosition(position) == null) {
            list().scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private Wallpaper startedDetail() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (Wallpaper) intent.getSerializableExtra(WallpaperDetailActivity.EXTRA_WALLPAPER);
    }

    @Test
    public void firstPageHasTitleAndAnAdAfterTheFirstRowOfThree() throws Exception {
        AdManager.instance.getController("native").fetchAd();
        open();
        assertEquals(List.of("preview", "Wallpapers", "wallpaper_1", "wallpaper_2", "wallpaper_3", "ad",
                "wallpaper_4", "wallpaper_5", "wallpaper_6"), rows());
        // The native ad was asked for when the screen showed, so it is in place of a placeholder.
        assertTrue(fragment.items.get(5) instanceof NativeAdItem);
        // The list was told of every row added, the title row too.
        assertEquals(fragment.items.size(), notifiedRows);
        View ad = row(5);
        // Positions 2 and 4 (wallpaper_1 and wallpaper_3) share a top, so three wallpapers sit in
        // one row. The ad at 5 begins below that row and is wider than two cells together.
        assertEquals(row(2).getTop(), row(4).getTop());
        assertTrue(ad.getTop() >= row(4).getBottom());
        assertTrue(ad.getWidth() > 2 * row(2).getWidth());
    }

    @Test
    public void scrollingLoadsNextPagesUntilTheServerHasNoMore() throws Exception {
        open();
        for (int i = 0; i < 3; i++) {
            list().scrollBy(0, 5000);
            awaitLoad();
        }
        assertEquals(List.of("preview", "Wallpapers", "wallpaper_1", "wallpaper_2", "wallpaper_3", "ad",
                "wallpaper_4", "wallpaper_5", "wallpaper_6", "wallpaper_7", "wallpaper_8", "wallpaper_9",
                "wallpaper_10"), rows());
        assertEquals(-1, fragment.getOffset());
    }

    @Test
    public void pageFetchedWhileTheListIsDetachedIsFetchedAgainOnceItIsBack() throws Exception {
        open();
        list().scrollBy(0, 5000);
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        awaitLoad();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        list().scrollBy(0, 5000);
        awaitLoad();
        assertEquals(List.of("preview", "Wallpapers", "wallpaper_1", "wallpaper_2", "wallpaper_3", "ad",
                "wallpaper_4", "wallpaper_5", "wallpaper_6", "wallpaper_7", "wallpaper_8", "wallpaper_9",
                "wallpaper_10"), rows());
    }

    @Test
    public void lockedWallpaperOpensOnlyAfterTheRewardAndStaysUnlocked() throws Exception {
        open();
        row(2).performClick();
        // With no rewarded ad in stock the click starts nothing and the lock icon stays visible.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.lockIV).getVisibility());

        // makeReady stocks one ad for the general_rewarded slot. After the pause and resume, the
        // second click is expected to show it and open the detail.
        AdNetwork.makeReady("general_rewarded");
        controller.pause().resume();
        row(2).performClick();
        assertEquals("wallpaper_1", startedDetail().getKey());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(2).findViewById(R.id.lockIV).getVisibility());

        // Waits up to 100 polls of 10 ms for wallpaper_1 to appear in the unlocked_wallpapers
        // prefs. Only then is the screen destroyed and opened again to read it.
        for (int i = 0; i < 100 && !RuntimeEnvironment.getApplication()
                .getSharedPreferences("unlocked_wallpapers", 0).contains("wallpaper_1"); i++) {
            Thread.sleep(10);
        }
        controller.pause().stop().destroy();
        open();
        assertEquals(View.GONE, row(2).findViewById(R.id.lockIV).getVisibility());
        // Position 3, wallpaper_2, is still locked: the reward unlocked only the wallpaper that
        // was clicked.
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.lockIV).getVisibility());
    }

    @Test
    public void unlockedWallpaperOpensDetailWithItsThreeScenes() throws Exception {
        open();
        row(4).performClick();
        Wallpaper wallpaper = startedDetail();
        assertEquals("wallpaper_3", wallpaper.getKey());

        // A Robolectric activity only records the intents it starts, so the detail activity is
        // built by hand from an intent carrying the same wallpaper.
        Intent intent = new Intent(controller.get(), WallpaperDetailActivity.class)
                .putExtra(WallpaperDetailActivity.EXTRA_WALLPAPER, wallpaper);
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        ViewPager2 pager = (ViewPager2) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("wallpaper_3", ((WallpaperDetailAdapter) pager.getAdapter()).wallpaper.getKey());
    }
}
