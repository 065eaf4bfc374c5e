/*
 * Colors the status bar and navigation bar through the ImmersionBar library. setStatusBarColor
 * takes a resolved color int, while applyThemeStatusBar uses the app's status_bar color resource.
 * Both apply the same dark-font and automatic dark-mode settings, enable the navigation bar, and
 * finish with init, which applies the configuration. They differ only in where the color comes
 * from.
 */
package app.ui.common;

import android.app.Activity;

import androidx.annotation.ColorInt;

import com.gyf.immersionbar.ImmersionBar;
import com.ikeyboard.theme.metal.black.color.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * StatusBar Helper
 */
public final class StatusBarHelper {

    /**
     * @param activity    Activity
     * @param statusColor Color of StatusBar
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        // A null activity throws here, outside the try, so it is not swallowed like library
        // errors.
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // The same int colors the bars and both individual bars; any exception from the
            // library is swallowed, so a failure is silent.
            ImmersionBar.with(activity)
                    .barColorInt(statusColor)
                    .statusBarColorInt(statusColor)
                    .navigationBarColorInt(statusColor) //导航栏颜色
                    .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色
                    .autoStatusBarDarkModeEnable(true, 0.2f)   //自动状态栏字体变色
                    .autoNavigationBarDarkModeEnable(true, 0.2f) //自动导航栏图标变色
                    .autoDarkModeEnable(true)
                    .navigationBarEnable(true)
                    .init();
        } catch (Exception e) {
        }
    }

    /**
     * @param activity activity
     */
    public static void applyThemeStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // These calls take color resource ids rather than color ints, so the library resolves
            // the color itself.
            ImmersionBar.with(activity)
                    .barColor(R.color.status_bar)
                    .statusBarColor(R.color.status_bar)
                    .navigationBarColor(R.color.status_bar)
                    .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色
                    .autoStatusBarDarkModeEnable(true, 0.2f)   //自动状态栏字体变色
                    .autoNavigationBarDarkModeEnable(true, 0.2f) //自动导航栏图标变色
                    .autoDarkModeEnable(true)
                    .navigationBarEnable(true)
                    .init();
        } catch (Exception e) {
        }
    }
}
