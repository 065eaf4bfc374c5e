package aj;

import android.content.Context;
import android.content.res.Resources;

/**
 * Facts of the device's screen.
 */
public final class DeviceUtils {

    /** Height of the system navigation bar, 0 when the system gives none. */
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        // The framework dimension is looked up by name. Id 0 means it was not found, so 0 is
        // returned instead of throwing.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
