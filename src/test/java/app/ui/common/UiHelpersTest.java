/*
 * Robolectric tests of shared UI helpers, in five parts. The app notification falls back to a
 * bundled icon and an app-name title until a title and text are set. Sharing text opens a chooser.
 * The status bar takes the theme colour or an explicit one. Tab text colour and weight follow
 * selection. The tab layout helper marks the selected tab's indicator and title and can turn tab
 * clicks off, for both TabLayout and TortaRenTabLayout.
 */
package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bralerix.tortaren.tab_layout.TortaRenTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    /**
     * The application context serves the test that needs no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notificationFallsBackToBundledIconAndAppName() {
        AppNotification notification = new AppNotification();
        Notification built = notification.build(context);
        // With no title or text set, build uses the ic_notif small icon and a title made of the
        // app name followed by " is running".
        assertEquals(R.drawable.ic_notif, built.getSmallIcon().getResId());
        assertEquals(context.getString(R.string.app_name) + " is running",
                built.extras.getString(Notification.EXTRA_TITLE));

        // A title that has been set replaces the default and stays after text is added, so the two
        // fields are applied independently.
        notification.title = "Custom";
        built = notification.build(context);
        assertEquals("Custom", built.extras.getString(Notification.EXTRA_TITLE));
        notification.text = "Downloading";
        built = notification.build(context);
        assertEquals("Custom", built.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Downloading", built.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void shareTextOpensChooserWithTextAndLink() {
        // ShareHelper needs an activity to start the chooser from, and the started intent is read
        // back through the activity's shadow.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareHelper.shareText(activity, "Try this");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as EXTRA_INTENT. Its text is the message, a
        // space and then an https link, so only that prefix is checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Try this https://"));
    }

    @Test
    public void statusBarTakesTheThemeColor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // applyThemeStatusBar takes the status_bar colour resource, and setStatusBarColor then
        // overrides it with the exact ARGB value passed in.
        StatusBarHelper.applyThemeStatusBar(activity);
        assertEquals(ContextCompat.getColor(activity, R.color.status_bar), activity.getWindow().getStatusBarColor());
        StatusBarHelper.setStatusBarColor(activity, 0xFF112233);
        assertEquals(0xFF112233, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void tabTextFollowsSelection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabLayout tabs = new TabLayout(activity);
        // The styler is attached before any tab is added, so it also sees the first tab that
        // TabLayout selects automatically when it is added.
        tabs.addOnTabSelectedListener(new TabTextStyler(tabs, TabViewFactory.getTextColors()));
        for (String title : new String[]{"Hot", "Daily"}) {
            tabs.addTab(tabs.newTab().setCustomView(TabViewFactory.createTabView(activity, title)));
        }
        // Selecting the second tab unselects the first, so each tab gets its own styling in the
        // asserts below.
        tabs.getTabAt(1).select();

        TextView selected = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_content);
        TextView other = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_content);
        assertEquals("Daily", selected.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.tab_text_selected_color), selected.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.tab_text_normal_color), other.getCurrentTextColor());
        // The selected tab is marked by a bold typeface as well as by its colour.
        assertEquals(Typeface.BOLD, selected.getTypeface().getStyle());
    }

    @Test
    public void tabLayoutHelperMarksSelectedTabAndTogglesClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabLayout tabs = new TabLayout(activity);
        // Two tabs whose custom views carry the indicator and text1 views that the assertions look
        // up.
        for (int i = 0; i < 2; i++) {
            tabs.addTab(tabs.newTab().setCustomView(indicatorTab(activity)));
        }
        tabs.getTabAt(1).select();
        // The selected title is expected in download_tab_selected_text_color at 14sp, not in the
        // colour resource passed here.
        TabLayoutHelper.setTabsClickable(tabs, false, R.color.tab_text_normal_color);

        View selected = tabs.getTabAt(1).getCustomView();
        View other = tabs.getTabAt(0).getCustomView();
        assertEquals(View.VISIBLE, selected.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.indicator).getVisibility());
        TextView title = selected.findViewById(android.R.id.text1);
        assertEquals(ContextCompat.getColor(activity, R.color.download_tab_selected_text_color), title.getCurrentTextColor());
        // Dividing the pixel text size by scaledDensity turns it back into sp, so the value 14
        // holds at any density.
        assertEquals(14f, title.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // A TabLayout's first child is the strip of tab views; the first tab view there must no
        // longer take clicks.
        assertFalse(((LinearLayout) tabs.getChildAt(0)).getChildAt(0).isClickable());

        // The same indicator rule is checked on TortaRenTabLayout through updateIndicators, whose
        // tabs expose customView as a field.
        TortaRenTabLayout strip = new TortaRenTabLayout(activity);
        for (int i = 0; i < 2; i++) {
            TortaRenTabLayout.TortaRenTab tab = strip.newTab();
            tab.customView = indicatorTab(activity);
            strip.addTab(tab);
        }
        strip.getTabAt(1).select();
        TabLayoutHelper.updateIndicators(strip);
        assertEquals(View.INVISIBLE, strip.getTabAt(0).customView.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.VISIBLE, strip.getTabAt(1).customView.findViewById(R.id.indicator).getVisibility());
    }

    /**
     * Builds a minimal tab view: a plain view with id indicator and a TextView with id text1, the
     * two ids both tab tests read back.
     */
    private static View indicatorTab(Context context) {
        LinearLayout view = new LinearLayout(context);
        View indicator = new View(context);
        indicator.setId(R.id.indicator);
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        view.addView(indicator);
        view.addView(text);
        return view;
    }
}
