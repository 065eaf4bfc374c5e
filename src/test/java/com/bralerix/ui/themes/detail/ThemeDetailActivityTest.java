/*
 * Robolectric tests of the theme detail screen against a local ThemeServer that is started before
 * each test and stopped after it. They cover loading a theme by key, the load error, and a
 * download run through PackThemeDownloadService with its progress dialog. They also check that
 * downloaded themes and the applied one survive into a newly built ThemeManager, that a failed
 * download is handled, and that setup mode works. Loading and downloading finish outside the test
 * thread, so checks wait through waitFor, which polls while idling the main looper.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.download.DownloadProgressDialog;
import app.download.DownloadStatus;
import databinding.DownloadProgressBinding;
import databinding.ThemeDetailBinding;
import theme.ThemeManager;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private Context context;
    private ThemeServer server;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server for each test. Its URL is published through the "api.base.url" system
        // property for the app's requests.
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds in all. Each round idles the
     * main looper so results posted from background work are delivered. The final assert fails the
     * test if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ThemeDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    /**
     * Opens through the source intent with source "test" and the given key, and returns once the
     * view model holds the loaded theme.
     */
    private ThemeDetailActivity openLoaded(String key) throws InterruptedException {
        ThemeDetailActivity activity = open(ThemeDetailActivity.Companion.createSourceIntent(context, "test")
                .putExtra("key", key));
        waitFor(() -> activity.getDetailViewModel().theme.getValue() != null);
        return activity;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheThemeOfTheKeyFromTheServer() throws Exception {
        ThemeDetailBinding binding = openLoaded("neon_blue").getBinding();
        assertEquals("Neon Blue", text(binding.nameTV));
        assertEquals("Glowing blue keys on a dark night.", text(binding.descTV));
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());
    }

    @Test
    public void blankOrUnknownKeyShowsTheLoadError() throws Exception {
        // A blank key fails during setup, so its error is checked at once. An unknown key fails
        // only after the server answers, so that check waits.
        ThemeDetailActivity blank = open(new Intent(context, ThemeDetailActivity.class).putExtra("key", " "));
        assertEquals(context.getString(R.string.theme_load_error), text(blank.getBinding().nameTV));
        ThemeDetailActivity unknown = open(new Intent(context, ThemeDetailActivity.class).putExtra("key", "nope"));
        waitFor(() -> text(unknown.getBinding().nameTV).equals(context.getString(R.string.theme_load_error)));
    }

    /** Taps download, and runs the download service the way the system starts it. */
    private void download(ThemeDetailActivity activity) throws Exception {
        activity.getBinding().tvDownload.performClick();
        // Robolectric does not run the started service by itself, so the test builds it from the
        // captured intent and delivers one start command with flags 0 and start id 1.
        Intent started = shadowOf((android.app.Application) context).getNextStartedService();
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
        LiveData<DownloadStatus> status = activity.getDetailViewModel().downloadStatus;
        // Either end state ends the wait, and each test then asserts which one was reached.
        waitFor(() -> status.getValue() == DownloadStatus.INSTALLED || status.getValue() == DownloadStatus.FAILED);
    }

    private static DownloadProgressBinding dialog(ThemeDetailActivity activity) {
        DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("download");
        // Null when no fragment is tagged "download", as after a failed download.
        return dialog == null ? null : (DownloadProgressBinding) dialog.binding;
    }

    @Test
    public void downloadInstallsTheThemeAndTheDialogOffersApply() throws Exception {
        // A one-element array, so the listener lambda can record that it was called.
        boolean[] listChanged = {false};
        ThemeManager.Holder.INSTANCE.addThemeListener(() -> listChanged[0] = true);
        ThemeDetailActivity activity = openLoaded("ruby_red");
        download(activity);
        assertTrue(listChanged[0]);
        assertTrue(ThemeManager.Holder.INSTANCE.isInstalled("com.ikeyboard.theme.ruby.red"));
        assertEquals("Ruby Red", ThemeManager.Holder.INSTANCE.findNetworkTheme("com.ikeyboard.theme.ruby.red").title);
        DownloadProgressBinding dialog = dialog(activity);
        assertEquals(100, dialog.pbDownloadPercent.getProgress());
        View ad = dialog.adContainer;
        // The ad container has a height and ends within the dialog's root view.
        assertTrue(ad.getHeight() > 0 && ad.getBottom() <= dialog.getRoot().getHeight());
        assertEquals(View.VISIBLE, dialog.ivDownloadComplete.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().tvAction.getVisibility());

        dialog.tvAction.performClick();
        // Idling runs the work the tap posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals("com.ikeyboard.theme.ruby.red", tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewProcessKnowsTheDownloadedThemesAndTheOneAppliedLast() throws Exception {
        download(openLoaded("ocean_teal"));
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        // Applied before the second manager is built, so the restarted one must find it as
        // current.
        manager.applyTheme(manager.findNetworkTheme("com.ikeyboard.theme.ocean.teal"));
        java.lang.reflect.Constructor<ThemeManager> start = ThemeManager.class.getDeclaredConstructor();
        start.setAccessible(true);
        ThemeManager restarted = start.newInstance();
        // The live manager goes back to its own theme only after the restart has read the stored
        // state, so later tests begin on the own theme.
        manager.applyTheme(manager.ownTheme);
        assertEquals("Ocean Teal", restarted.findNetworkTheme("com.ikeyboard.theme.ocean.teal").title);
        assertEquals("com.ikeyboard.theme.ocean.teal", restarted.currentTheme.packageName);
    }

    @Test
    public void failedDownloadTellsTheUserAndOffersDownloadAgain() throws Exception {
        ThemeDetailActivity activity = openLoaded("gold_luxury");
        // The theme detail is already loaded, so stopping the server makes only the download fail.
        server.stop();
        download(activity);
        assertEquals(DownloadStatus.FAILED, activity.getDetailViewModel().downloadStatus.getValue());
        assertEquals(context.getString(R.string.theme_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.getBinding().tvDownload.getVisibility());
        assertNull(dialog(activity));
        // A fresh server so the @After step has a running one to stop.
        server = ThemeServer.start(0);
    }

    @Test
    public void setupModeShowsTheSetupAndThenTheTryout() {
        // Type 1 opens the screen in setup mode: the app name as title, the download button shown
        // and the action button gone.
        ThemeDetailActivity activity = open(new Intent(context, ThemeDetailActivity.class)
                .putExtra("theme_details_type", 1));
        ThemeDetailBinding binding = activity.getBinding();
        assertEquals(context.getString(R.string.app_name), text(binding.nameTV));
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());
        assertEquals(View.GONE, binding.tvAction.getVisibility());

        binding.tvDownload.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());

        String ime = context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(context.getPackageName(),
                        "com.android.inputmethod.latin.LatinIME", "ime", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        // With the keyboard enabled and default, an OK result from setup opens the tryout with
        // key_tryout_type 1.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, setup);
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
    }
}
