package state;

import settings.SettingsManager;

/**
 * Keyboard-wide state: whether the keyboard floats.
 */
public final class KeyboardState {
    private KeyboardState() {
    }

    public static boolean isFloating() {
        return SettingsManager.prefs().getBoolean("floating", false);
    }

    public static void setFloating(boolean floating) {
        SettingsManager.prefs().edit().putBoolean("floating", floating).apply();
    }
}
