/*
 * Checks the home screen reached through the launcher intent: the theme preview and page tabs, the
 * preview stopping and restarting as the app bar collapses and expands, the DIY and apply flows
 * that start other activities, the exit dialog and the server-filled redeem list. Every test runs
 * against a fresh ThemeServer whose URL reaches the app through the api.base.url system property
 * in setUp, and that server is stopped in tearDown. Views are read through the home fragment's
 * binding, and dialogs are found by fragment tag after idling the main looper.
 */
package app.zalnovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.dialog.ExitAppDialog;
import app.dialog.RedeemDialog;
import databinding.DialogExitAppBinding;
import databinding.DialogRedeemBinding;
import databinding.KeyboardHomeBinding;
import theme.ThemeManager;
import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHomeTest {
    /**
     * The application context supplies the package name and package manager for the launch intent
     * and the input-method settings.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ThemeServer server;
    private KeyboardHomeActivity activity;

    /** Starts the app the way the launcher does, with the theme server running. */
    @Before
    public void setUp() throws Exception {
        server = ThemeServer.start(0);
        System.setProperty("api.base.url", server.url());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the launch intent points at KeyboardHomeActivity before the test relies on it.
        assertEquals(KeyboardHomeActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(KeyboardHomeActivity.class, launch).setup().get();
        // Runs work the activity posted during setup so fragments and their first load have
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private KeyboardHomeBinding views() {
        // The home fragment is the activity's first fragment; its binding field is cast to reach
        // the views by name.
        return (KeyboardHomeBinding) ((KeyboardHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    private Object dialog(String tag) {
        // Dialog fragment transactions complete on the main looper, so idling first makes a
        // just-shown dialog findable and a dismissed one gone.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void startsOnTheHomeScreenWithThisAppsThemeAndOneTabPerPage() {
        KeyboardHomeBinding views = views();
        // The preview shows this app's own theme and has an image bound.
        assertEquals(context.getPackageName(), views.KeyboardContainer.packageName);
        assertNotNull(((android.widget.ImageView) views.KeyboardContainer.findViewById(R.id.keyboardView)).getDrawable());
        // Adapter pages and tabs must both number six.
        assertEquals(6, views.viewPager2.getAdapter().getItemCount());
        assertEquals(6, views.tabLayout.getTabCount());
        assertEquals("Featured", ((TextView) views.tabLayout.getTabAt(0).getCustomView()).getText().toString());
    }

    @Test
    public void collapsingTheAppBarStopsThePreviewAndDiyOpensTheSaveScreenForTheCurrentTheme() {
        KeyboardHomeBinding views = views();
        // Collapsing without animation and idling lets the offset callbacks run; the preview image
        // is cleared when collapsed and set again when expanded.
        views.appActionBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((android.widget.ImageView) views.KeyboardContainer.findViewById(R.id.keyboardView)).getDrawable());
        views.appActionBar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((android.widget.ImageView) views.KeyboardContainer.findViewById(R.id.keyboardView)).getDrawable());

        views.diyFloatAction.performClick();
        Intent diy = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiyThemeSaveActivity.class.getName(), diy.getComponent().getClassName());
        // The DIY intent carries the current theme's title under key_title.
        assertEquals(ThemeManager.instance.currentTheme.title, diy.getStringExtra("key_title"));
        // Building the save screen from that same intent checks it rebuilds the theme: a bitmap
        // background, an icon, and colorSuggested read as opaque white rather than the fallback 0.
        DiyThemeSaveActivity diyScreen = Robolectric.buildActivity(DiyThemeSaveActivity.class, diy).setup().get();
        assertTrue(diyScreen.mPreviewHolder.root.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertNotNull(diyScreen.getViewModel().getCustomTheme().getIconDrawable());
        assertEquals(0xFFFFFFFF, diyScreen.getViewModel().getCustomTheme().getColor("colorSuggested", 0));
    }

    @Test
    public void applyOpensTheSetupUntilTheKeyboardIsEnabledThenTheTryout() {
        // With the keyboard not yet enabled, apply starts SetupKeyboardActivity for a result.
        views().applyV.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());

        String packageName = context.getPackageName();
        // Enabling this package's LatinIME and making it the default method before RESULT_OK is
        // delivered is what leads the result to start TryoutKeyboardActivity.
        shadowOf(context.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(packageName, "LatinIME", "Keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, packageName + "/LatinIME");
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, setup);
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once enabled, tapping the preview goes straight to the tryout.
        views().KeyboardContainer.performClick();
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseOkEndsTheAppAndNoKeepsIt() {
        // Back is sent through the dispatcher so the activity's registered callback shows the exit
        // dialog instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((DialogExitAppBinding) ((ExitAppDialog) dialog("exit_app")).binding).noTV.performClick();
        // No dismisses the dialog and leaves the activity running; OK below finishes it.
        assertNull(dialog("exit_app"));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ((DialogExitAppBinding) ((ExitAppDialog) dialog("exit_app")).binding).okTV.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreShowsTheRedeemListFilledFromTheServer() throws InterruptedException {
        views().appMore.performClick();
        DialogRedeemBinding redeem = (DialogRedeemBinding) ((RedeemDialog) dialog("redeem")).binding;
        // Waits up to 100 rounds of 50 ms for the progress bar to leave VISIBLE, letting the
        // request finish off the main thread and its result be posted.
        for (int i = 0; i < 100 && redeem.loadingPB.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, redeem.loadingPB.getVisibility());
        // The server's list fills four entries.
        assertEquals(4, redeem.appsRV.getAdapter().getItemCount());
    }
}
