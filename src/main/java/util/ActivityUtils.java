package util;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Activity and screen helpers.
 */
public final class ActivityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }
}
