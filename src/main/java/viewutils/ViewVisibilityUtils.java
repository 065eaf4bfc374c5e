/*
 * Toggles a view between visible and gone. Because hide uses GONE rather than INVISIBLE, a hidden
 * view also gives up its layout space.
 */
package viewutils;

import android.view.View;

/**
 * Shows and hides views.
 */
public final class ViewVisibilityUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
