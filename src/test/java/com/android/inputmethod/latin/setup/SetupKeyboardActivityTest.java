/*
 * Robolectric tests of the keyboard setup screen. On start it opens the system input-method
 * settings. It ends with RESULT_OK only once this app's keyboard is both enabled and the default,
 * and it hands back the bundle it was started with. Coming back with nothing enabled cancels it.
 * Each test drives the lifecycle through an ActivityController and fakes the keyboard state with
 * the shadow InputMethodManager and the DEFAULT_INPUT_METHOD secure setting.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reportsSuccessOnceKeyboardIsEnabledAndChosen() {
        Bundle bundle = new Bundle();
        // The "source" entry must come back unchanged inside the result's "extra_bundle" extra,
        // which the last assert checks.
        bundle.putString("source", "diy");
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.Companion.newIntent(context, bundle)).setup();
        SetupKeyboardActivity activity = controller.get();
        // setup() runs create, start and resume, so the settings screen is the first activity the
        // screen starts.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // Enabled in the settings but not chosen: the picker comes when the window has focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(context.getPackageName(), "com.android.inputmethod.latin.LatinIME", "Keyboard", null)));
        // Pause then resume stands for the return from settings. The keyboard is now enabled but
        // not the default, so the screen keeps running.
        controller.pause().resume().windowFocusChanged(true);
        assertFalse(activity.isFinishing());

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                context.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        // Only a focus change is sent now. With the keyboard enabled and default, that check alone
        // finishes the screen with RESULT_OK.
        controller.windowFocusChanged(true);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("diy", shadowOf(activity).getResultIntent().getBundleExtra("extra_bundle").getString("source"));
    }

    @Test
    public void cancelsWhenSettingsLeftWithoutEnabling() {
        // Built without extras and with nothing enabled, so the first return from settings
        // cancels.
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class).setup();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }
}
