package util;

import android.content.Context;

/**
 * Activity and screen helpers.
 */
public final class ActivityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
