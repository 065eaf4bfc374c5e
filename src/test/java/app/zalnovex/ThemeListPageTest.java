/*
 * Tests ZalnoVexFragment, one theme page, hosted alone in a plain AppCompatActivity and loading
 * from a ThemeServer whose URL goes through the api.base.url system property. A page is opened by
 * key, awaitLoad polls the view model until loading ends and no placeholder row remains, and
 * results are read from the adapter's items, the laid-out RecyclerView and the detail intent a tap
 * starts. Tests cover the two-column grid, the full-width customize row, the error page with
 * retry, and loading the next page on scroll.
 */
package app.zalnovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.model.app.Item;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.lanrolor.MoreAppsItemViewHolder;
import themeserver.ThemeServer;
import ui.CustomizeListViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ThemeListPageTest {
    private ThemeServer server;
    private AppCompatActivity activity;
    private ZalnoVexFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String key) {
        // A bare activity hosts the page without the home screen around it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        fragment = ZalnoVexFragment.Companion.newInstance(key);
        // commitNow attaches the fragment and creates its views at once, so its views and view
        // model exist when awaitLoad runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Runs the main looper until the page has no load running. */
    private void awaitLoad() throws InterruptedException {
        ZalnoVexViewModel viewModel = fragment.getViewModel();
        // Polls up to 500 rounds of 10 ms while loading is true, no items have been posted, or the
        // LoadingItem placeholder is still listed; the final idle lets the adapter apply the last
        // posted list.
        for (int i = 0; i < 500 && (Boolean.TRUE.equals(viewModel.loading.getValue()) || viewModel.items.getValue() == null
                || viewModel.items.getValue().contains(LoadingItem.INSTANCE)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerList);
    }

    private List<String> themeNames() {
        List<String> names = new ArrayList<>();
        // Adapter items can include non-theme rows, which are skipped.
        for (Object item : fragment.adapter.items) {
            if (item instanceof ThemeItem) {
                names.add(((ThemeItem) item).getTheme().getName());
            }
        }
        return names;
    }

    private Item startedDetailItem() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped theme travels as a parcelable under key_item.
        return intent.getParcelableExtra("key_item");
    }

    @Test
    public void pageShowsThemesOfItsKeyInTwoColumnsAndTapOpensDetail() throws Exception {
        open("hot");
        awaitLoad();
        assertEquals(List.of("Neon Blue", "Ruby Red", "Sunset Orange", "Gold Luxury", "Cherry Pink"), themeNames());
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        View second = list().findViewHolderForAdapterPosition(1).itemView;
        View third = list().findViewHolderForAdapterPosition(2).itemView;
        // Equal tops and non-overlapping edges put the first two in one row; the third starts a
        // new row at the first's left edge, so the grid has two columns.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getRight() <= second.getLeft());
        assertEquals(first.getLeft(), third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());

        second.performClick();
        Item item = startedDetailItem();
        // Position 1 is the second theme, Ruby Red, whose key and package name reach the detail
        // screen.
        assertEquals("ruby_red", item.key);
        assertEquals("com.ikeyboard.theme.ruby.red", item.pkgName);
    }

    @Test
    public void featurePageStartsWithCustomizeRowSpanningBothColumns() throws Exception {
        open("feature");
        awaitLoad();
        RecyclerView.ViewHolder title = list().findViewHolderForAdapterPosition(0);
        CustomizeListViewHolder row = (CustomizeListViewHolder) list().findViewHolderForAdapterPosition(1);
        // A row spanning both columns fills the list width minus its horizontal padding; the title
        // at 0 and the customize row at 1 both do.
        assertEquals(list().getWidth() - list().getPaddingLeft() - list().getPaddingRight(), title.itemView.getWidth());
        assertEquals(title.itemView.getWidth(), row.itemView.getWidth());
        assertEquals(4, row.moreAppsAdapter.getItemCount());

        // The customize row's view is itself a RecyclerView; its position 1 is Neon Blue, and
        // tapping it opens the detail screen as a grid item does.
        MoreAppsItemViewHolder nested = (MoreAppsItemViewHolder) ((RecyclerView) row.itemView).findViewHolderForAdapterPosition(1);
        assertEquals("Neon Blue", nested.binding.nameTV.getText().toString());
        nested.itemView.performClick();
        assertEquals("neon_blue", startedDetailItem().key);
    }

    @Test
    public void failedLoadShowsErrorPageAndRetryLoadsAgain() throws Exception {
        // Stopping the server before opening makes the first load fail.
        server.stop();
        open("daily");
        awaitLoad();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statusPage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statusError).getVisibility());
        // The error message, the first child of statusError, is drawn in white.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) ((android.view.ViewGroup)
                activity.findViewById(R.id.statusError)).getChildAt(0)).getCurrentTextColor());
        assertTrue(fragment.adapter.items.isEmpty());

        // The property is set again from the restarted server before retry, so the retry reads its
        // URL.
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
        activity.findViewById(R.id.statusRetry).performClick();
        awaitLoad();
        assertEquals(View.GONE, activity.findViewById(R.id.statusPage).getVisibility());
        // The daily page yields six themes once loading succeeds.
        assertEquals(6, themeNames().size());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        open("feature");
        awaitLoad();
        assertEquals(8, themeNames().size());
        // Scrolling far past the end triggers the next page, which adds two themes ending with
        // Cherry Pink.
        list().scrollBy(0, 10000);
        awaitLoad();
        assertEquals(10, themeNames().size());
        assertEquals("Cherry Pink", themeNames().get(9));
    }
}
