/*
 * Robolectric tests of the save screen for a custom theme. The screen opens locked in the PURCHASE
 * state, showing the rewarded-ad unlock views. A rewarded ad that is ready at open shows on tap,
 * and its reward saves the theme through the shared ThemeManager and moves the screen to APPLY.
 * Apply then makes the saved theme current and opens the tryout, or first starts keyboard setup
 * when the keyboard is not both enabled and default. The ad named "general_rewarded" links
 * AdNetwork.makeReady to AdManager, and that ad, the theme manager and the settings preferences
 * are shared across tests.
 */
package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;

import adnetwork.AdNetwork;
import ads.AdManager;
import databinding.DiyThemeSaveBinding;
import diytheme.SaveStatus;
import ef.CustomTheme;
import factory.SaveArgs;
import settings.SettingsManager;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the last opened screen so tearDown can destroy it. Every test here opens one, through
     * open or unlock.
     */
    private ActivityController<DiyThemeSaveActivity> controller;

    private DiyThemeSaveActivity open(CustomTheme theme) {
        controller = Robolectric.buildActivity(DiyThemeSaveActivity.class, SaveArgs.newIntent(context, theme)).setup();
        return controller.get();
    }

    private static DiyThemeSaveBinding views(DiyThemeSaveActivity activity) {
        return (DiyThemeSaveBinding) activity.requireViewBinding();
    }

    /** Opens the screen with a rewarded ad made ready, and taps unlock: the ad shows and rewards. */
    private DiyThemeSaveActivity unlock(CustomTheme theme) {
        // Readiness must be set before open for the tap to save. The no-ready-ad test sets it only
        // after open and gets no save.
        AdNetwork.makeReady("general_rewarded");
        DiyThemeSaveActivity activity = open(theme);
        views(activity).bgAdView.performClick();
        return activity;
    }

    @After
    public void tearDown() {
        // Destroys the screen, then asks the shared rewarded ad to fetch again before the next
        // test.
        controller.destroy();
        AdManager.INSTANCE.getAd("general_rewarded").fetchAd();
    }

    @Test
    public void opensLockedWithTheUnlockViews() {
        DiyThemeSaveActivity activity = open(new CustomTheme("diy.open", "Mine"));
        DiyThemeSaveBinding views = views(activity);
        // PURCHASE is the locked state: the ad views show and the apply view stays gone.
        assertEquals(SaveStatus.PURCHASE, activity.getViewModel().getSaveStatus().getValue());
        assertEquals(View.VISIBLE, views.bgAdView.getVisibility());
        assertEquals(View.VISIBLE, views.tvAdUnlock.getVisibility());
        assertEquals(View.GONE, views.tvDiyThemeSaveApply.getVisibility());
        assertEquals(26, activity.mPreviewHolder.keys.size());
    }

    @Test
    public void unlockWithNoReadyAdLoadsOneAndKeepsTheThemeLocked() {
        DiyThemeSaveActivity activity = open(new CustomTheme("diy.locked", "Mine"));
        // Readiness is set only after the screen opened, so the tap takes the no-ready-ad path.
        // Afterwards the ad is ready, yet the theme is neither saved nor unlocked.
        AdNetwork.makeReady("general_rewarded");
        views(activity).tvAdUnlock.performClick();

        assertTrue(AdManager.INSTANCE.getAd("general_rewarded").isReady(null));
        assertEquals(SaveStatus.PURCHASE, activity.getViewModel().getSaveStatus().getValue());
        assertNull(ThemeManager.instance.findCustomTheme("diy.locked"));
        assertEquals(View.VISIBLE, views(activity).tvAdUnlock.getVisibility());
    }

    @Test
    public void rewardSavesTheThemeAndApplyMakesItCurrentAlsoInANewProcess() throws Exception {
        String packageName = context.getPackageName();
        // Marks this app's keyboard as enabled and default, so apply skips setup and goes straight
        // to the tryout.
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(packageName, "LatinIME", "Keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                packageName + "/LatinIME");
        CustomTheme theme = new CustomTheme("diy.saved", "Mine");
        // A sound named "click" turns the theme_sound preference on when the theme is saved. The
        // setup test uses an unknown name and finds it off.
        theme.sound = "click";
        theme.resourcePackageName = "com.ikeyboard.theme.ocean.teal";
        theme.dir = new File(context.getFilesDir(), "diy");
        theme.colors.put("key_text_color", 0xFF112233);
        DiyThemeSaveActivity activity = unlock(theme);

        CustomTheme saved = ThemeManager.instance.findCustomTheme("diy.saved");
        assertTrue(saved.isSaved);
        assertTrue(SettingsManager.prefs().getBoolean("theme_sound", false));
        assertEquals(SaveStatus.APPLY, activity.getViewModel().getSaveStatus().getValue());
        assertEquals(View.GONE, views(activity).tvAdUnlock.getVisibility());
        assertEquals(View.VISIBLE, views(activity).tvDiyThemeSaveApply.getVisibility());

        views(activity).tvDiyThemeSaveApply.performClick();
        // The saved object itself becomes current, as assertSame shows.
        assertSame(saved, ThemeManager.instance.currentTheme);
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("diy.saved", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());

        // A second ThemeManager built through its declared no-argument constructor has only what
        // was stored to go on, as in a new process. Its current theme must match the applied one
        // field by field.
        Constructor<ThemeManager> start = ThemeManager.class.getDeclaredConstructor();
        start.setAccessible(true);
        CustomTheme restored = (CustomTheme) start.newInstance().currentTheme;
        assertEquals(Arrays.asList("diy.saved", "Mine", "com.ikeyboard.theme.ocean.teal", theme.dir, theme.colors, "click"),
                Arrays.asList(restored.packageName, restored.title, restored.resourcePackageName, restored.dir,
                        restored.colors, restored.sound));
    }

    @Test
    public void applyRunsTheSetupFirstWhileTheKeyboardIsNotSetUp() {
        CustomTheme theme = new CustomTheme("diy.setup", "Mine");
        theme.sound = "no such sound";
        DiyThemeSaveActivity activity = unlock(theme);
        assertFalse(SettingsManager.prefs().getBoolean("theme_sound", true));

        views(activity).tvDiyThemeSaveApply.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("diy", setup.getBundleExtra("extra_bundle").getString("source"));
        CustomTheme saved = ThemeManager.instance.findCustomTheme("diy.setup");
        // While setup is pending, the theme is saved but not yet current.
        assertNotSame(saved, ThemeManager.instance.currentTheme);

        // Even a canceled setup result makes the saved theme current.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_CANCELED, null);
        assertSame(saved, ThemeManager.instance.currentTheme);
    }

    @Test
    public void noNetworkShowsTheToast() {
        // No active network info means no connection, so opening the screen shows the network
        // error toast.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(new CustomTheme("diy.offline", "Mine"));
        assertEquals(context.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }
}
