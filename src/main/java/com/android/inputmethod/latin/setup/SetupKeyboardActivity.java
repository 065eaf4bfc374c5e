package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import keyboard.KeyboardUtils;

/**
 * Keyboard setup: opens the system's input method settings until this app's keyboard is enabled,
 * then the input method picker until it is chosen, and returns RESULT_OK (with the caller's
 * "extra_bundle") once both hold. Leaving either step undone returns RESULT_CANCELED.
 */
public final class SetupKeyboardActivity extends Activity {
    public static final Companion Companion = new Companion();
    private boolean settingsOpened;
    private boolean pickerShown;

    @Override
    protected void onResume() {
        super.onResume();
        // Not enabled: settings open once. Coming back still not enabled finishes with no result
        // set, so the caller gets RESULT_CANCELED.
        if (!KeyboardUtils.isImeEnabled(this)) {
            if (settingsOpened) {
                finish();
            } else {
                settingsOpened = true;
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        } else if (KeyboardUtils.isImeSelected(this)) {
            // The caller's own intent, with its extra_bundle, is returned as the result data.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /** The picker needs the window focus; focus coming back after it tells whether one was chosen. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Nothing to do without focus, while finishing, or before the keyboard is enabled.
        if (!hasFocus || isFinishing() || !KeyboardUtils.isImeEnabled(this)) {
            return;
        }
        if (KeyboardUtils.isImeSelected(this)) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (pickerShown) {
            finish();
        } else {
            pickerShown = true;
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }

    public static final class Companion {
        public Intent newIntent(Context context, Bundle bundle) {
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
        }
    }
}
