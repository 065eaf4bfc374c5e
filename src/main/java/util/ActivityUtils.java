package util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Activity and screen helpers.
 */
public final class ActivityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The extras handed to the keyboard setup, which returns them with its result. */
    public static Bundle createSetupBundle() {
        return new Bundle();
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }
}
