/*
 * Runs a click by the case number fixed at construction; 3 is the only case handled, and any other
 * number makes a click do nothing.
 */
package dh;

import android.os.Bundle;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import keyboard.KeyboardUtils;

/**
 * Click actions, by case: 3 activates the try-out screen's theme, through the keyboard setup
 * first when the keyboard is not enabled and chosen.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public ActionClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 3:
                // For case 3, target must be a TryoutKeyboardActivity, or this cast throws
                // ClassCastException on the first click.
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                if (KeyboardUtils.needsSetup(activity)) {
                    // The setup screen gets the activity's analytics name, key and source in this
                    // bundle, and it is started through the activity's tryoutLauncher rather than
                    // directly.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", activity.getAnalyticsName());
                    bundle.putString("key", activity.getAnalyticsKey());
                    bundle.putString("source", activity.source);
                    activity.tryoutLauncher.launch(SetupKeyboardActivity.Companion.newIntent(activity, bundle));
                } else {
                    activity.getViewModel().applyTheme(activity.packageName);
                }
                break;
        }
    }
}
