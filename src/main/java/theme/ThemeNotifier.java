package theme;

/**
 * Change notices of the theme manager.
 */
public final class ThemeNotifier {

    /** Told when the current theme or the theme lists change. */
    public interface ThemeListener {
        /**
         * Called for each registered listener, once per change.
         */
        void onThemeChanged();
    }
}
