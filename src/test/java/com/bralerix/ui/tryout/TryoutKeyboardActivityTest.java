/*
 * Robolectric tests of the keyboard tryout screen. They check the toolbar's title and logo for
 * this app versus a saved custom theme. They check the activate button, which starts setup while
 * the keyboard is not set up and applies the theme once it is. They also check how the analytics
 * name and key follow the intent's source. Themes are saved and applied on the shared
 * ThemeManager.Holder.INSTANCE. After each test, restoreThemes empties it of custom themes and
 * returns it to its own theme.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ef.CustomTheme;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shared manager. restoreThemes undoes what each test saves or applies through it.
     */
    private final ThemeManager manager = ThemeManager.Holder.INSTANCE;

    @After
    public void restoreThemes() {
        manager.customThemes.clear();
        manager.applyTheme(manager.ownTheme);
    }

    private TryoutKeyboardActivity start(Intent intent) {
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
    }

    /**
     * An intent for this app's own package with the given source and a "key_target" extra, which
     * the analytics values use for some sources.
     */
    private Intent intent(String source, String target) {
        return TryoutKeyboardActivity.intentFactory.createIntentForPackage(context, context.getPackageName(), source)
                .putExtra("key_target", target);
    }

    @Test
    public void toolbarShowsOwnAppAndSavedThemeWithTheirTitles() {
        TryToolBarLayout own = start(intent("home", "")).getBinding().toolBar;
        assertEquals(context.getString(R.string.app_name), own.getThemeName());
        // The own-app logo is built from the ic_icon drawable resource.
        assertEquals(R.drawable.ic_icon, shadowOf(own.logoView.getDrawable()).getCreatedFromResId());

        CustomTheme theme = manager.saveCustomTheme(new CustomTheme("custom.one", "Neon"));
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.intentFactory.createIntent(context, "diy", theme));
        // An intent made from a saved custom theme gives tryout type 3.
        assertEquals(3, activity.tryoutType);
        assertEquals("Neon", activity.getBinding().toolBar.getThemeName());
        // A saved theme without a preview image hides the logo.
        assertEquals(View.GONE, activity.getBinding().toolBar.logoView.getVisibility());
        // The theme list holds every built-in theme plus the one saved theme.
        assertEquals(1, activity.themeAdapter.getItemCount() - manager.builtinThemes.size());
    }

    @Test
    public void activateOpensSetupWhileKeyboardIsNotEnabled() {
        // Nothing is enabled in this test, so activate starts setup for a result.
        TryoutKeyboardActivity activity = start(intent("home", ""));
        activity.getBinding().tvActivate.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertNotNull(setup.getBundleExtra("extra_bundle"));
    }

    @Test
    public void activateAppliesThemeOnceKeyboardIsSetUp() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        String id = context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(context.getPackageName(), "com.android.inputmethod.latin.LatinIME", "Keyboard", null)));
        // Marks this app's keyboard as enabled and default, so activate applies the theme instead
        // of starting setup.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
        CustomTheme theme = manager.saveCustomTheme(new CustomTheme("custom.two", "Wave"));
        TryoutKeyboardActivity activity = start(TryoutKeyboardActivity.intentFactory.createIntent(context, "diy", theme));

        activity.getBinding().tvActivate.performClick();
        assertSame(theme, manager.currentTheme);
        // The activate button hides once the theme is applied.
        assertEquals(View.GONE, activity.getBinding().tvActivate.getVisibility());
    }

    @Test
    public void analyticsNameAndKeyFollowSource() {
        // For "more_keyboard", both values come from key_target. For "keyboard" and "diy", they
        // are the source itself. Any other source falls back to the app name and the package name.
        TryoutKeyboardActivity more = start(intent("more_keyboard", "promo"));
        assertEquals("promo", more.getAnalyticsName());
        assertEquals("promo", more.getAnalyticsKey());
        TryoutKeyboardActivity keyboard = start(intent("keyboard", "promo"));
        assertEquals("keyboard", keyboard.getAnalyticsName());
        assertEquals("keyboard", keyboard.getAnalyticsKey());
        TryoutKeyboardActivity diy = start(intent("diy", "promo"));
        assertEquals("diy", diy.getAnalyticsName());
        assertEquals("diy", diy.getAnalyticsKey());
        TryoutKeyboardActivity other = start(intent("home", "promo"));
        assertEquals(context.getString(R.string.app_name), other.getAnalyticsName());
        assertEquals(context.getPackageName(), other.getAnalyticsKey());
    }
}
