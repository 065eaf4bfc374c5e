package keyboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Setup state of this app's keyboard: enabled in the system's input methods, and chosen as the
 * default one.
 */
public final class KeyboardUtils {

    public static boolean isImeEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            // Any enabled input method from this package counts, whatever its service class.
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImeSelected(Context context) {
        // The default method's id is a flattened component name, package then class.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // A null or unparsable id counts as not selected.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }

    /** The keyboard is not enabled, or not chosen. */
    public static boolean needsSetup(Context context) {
        // Enabled is checked first; if that fails, the secure setting is not read.
        return !isImeEnabled(context) || !isImeSelected(context);
    }

    public static boolean shouldOpenSetup(Activity activity) {
        // The activity is used only as a context.
        return needsSetup(activity);
    }

    /** The keyboard is enabled and chosen. */
    public static boolean isKeyboardEnabled(Context context) {
        return !needsSetup(context);
    }
}
