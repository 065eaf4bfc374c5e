package themetab;

import androidx.fragment.app.Fragment;

import app.zalnovex.ZalnoVexFragment;

/** Makes a home tab's page: the theme list of a request key. */
public final class ThemeTabFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Each call makes a new page, and the key is passed on unchanged.
         */
        public Fragment newInstance(String key) {
            return ZalnoVexFragment.Companion.newInstance(key);
        }
    }
}
