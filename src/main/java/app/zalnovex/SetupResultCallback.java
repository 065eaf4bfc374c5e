package app.zalnovex;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import keyboard.KeyboardUtils;

/** Back from the keyboard setup: once the keyboard is enabled and chosen, the try-out screen opens. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public SetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is ignored. The enabled state is read again, so a cancelled setup still
        // opens try-out if the keyboard is enabled.
        if (KeyboardUtils.isKeyboardEnabled(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
