package util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

/**
 * Activity and screen helpers.
 */
public final class ActivityUtils {
    /** Whether a screen of the app is started. */
    public static boolean inForeground;
    /** While set, the keyboard's toolbar drops its clicks. */
    public static boolean clickDisabled;

    public static void setInForeground(boolean foreground) {
        inForeground = foreground;
    }

    /** Number of activities in the app's current task. */
    public static int getActivityCount(Context context) {
        List<ActivityManager.AppTask> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks();
        // Only the first of the app's tasks is counted. With no task the count is 0.
        return tasks.isEmpty() ? 0 : tasks.get(0).getTaskInfo().numActivities;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 1.5 gives 15px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The extras handed to the keyboard setup, which returns them with its result. */
    public static Bundle createSetupBundle() {
        return new Bundle();
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        // The result arrives through the callback registered with the launcher.
        launcher.launch(intent);
    }
}
