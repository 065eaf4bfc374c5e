/*
 * Opens the system share chooser with the given text followed by a fixed store link, on a new
 * task.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Share Helper
 *
 */
public final class ShareHelper {

    /**
     * Share text
     * @param activity Activity
     * @param text Target text
     */
    public static void shareText(final Activity activity, final String text) {
        // A null or finishing activity is skipped, so no chooser starts on a closing screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // A null text becomes the literal "null" before the link.
            String message = text + " https://play.google.com/store/apps/details?id=com.example.theme";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure while starting the chooser is only printed, so callers get no signal.
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
