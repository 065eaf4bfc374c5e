package n0;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import keyboard.KeyboardUtils;

/**
 * Activity results, by case: 1 is the try-out screen back from the keyboard setup, which applies
 * its theme once the keyboard is enabled and chosen.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int caseId;

    public ResultCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (caseId) {
            case 1:
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                // Whatever the result code, the keyboard reloads with whether the IME is now
                // enabled.
                activity.getViewModel().loadKeyboard(KeyboardUtils.isImeEnabled(activity));
                // The theme is applied only when no setup step is left; otherwise the screen
                // waits.
                if (!KeyboardUtils.needsSetup(activity)) {
                    activity.getViewModel().applyTheme(activity.packageName);
                }
                break;
        }
    }
}
