package preview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bralerix.plugin.manager.App;

/**
 * The soft keyboard as the typing preview of a screen: whether it shows, and hiding it.
 */
public final class KeyboardPreviewHelper {

    public static boolean isPortrait() {
        // Reads the app context's configuration, not an activity's.
        return App.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** The soft keyboard shows for the focused field. */
    public static boolean isPreviewVisible(Activity activity, EditText editText) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // Insets are null before the decor view is attached, and that counts as not showing.
        return editText.hasFocus() && insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static void dismiss(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token is used, so no field needs focus; flag 0 hides the keyboard
        // however it was shown.
        manager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }
}
