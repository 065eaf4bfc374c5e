package themedetail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import keyboard.KeyboardUtils;

/** Back from the keyboard setup: once the keyboard is set up, the tryout opens. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public SetupResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is ignored and the keyboard's setup state decides, so backing out of an
        // unfinished setup opens nothing.
        if (!KeyboardUtils.needsSetup(activity)) {
            activity.launchTryoutKeyboard();
        }
    }
}
