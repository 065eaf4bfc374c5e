package app.zalnovex;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import themetab.ThemeTabFactory;

import hot.HotThemesFragment;

import daily.DailyThemesFragment;

// Creates the page fragment for a home tab position.
public final class TabTitleFactory extends Lambda implements Function1 {

    public static final TabTitleFactory INSTANCE = new TabTitleFactory();

    public TabTitleFactory() {
        super(1);
    }

    /**
     * Maps a pager position to a new page fragment. Positions 1 and 4 are theme tabs keyed by the
     * hot and daily strings, 2 and 3 are dedicated fragments, 5 is customize, and 0 or any other
     * value falls back to the feature page.
     */
    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        if (position == 1) {
            ThemeTabFactory.Companion tabFactory = ThemeTabFactory.Companion;
            // The key comes from the application context, so it follows the app's current locale
            // and not the fragment's.
            String string = App.getContext().getString(R.string.theme_home_hot);
            return tabFactory.newInstance(string);
        } else if (position == 2) {
            return new HotThemesFragment();
        } else {
            if (position == 3) {
                return new DailyThemesFragment();
            }
            if (position == 4) {
                ThemeTabFactory.Companion tabFactory2 = ThemeTabFactory.Companion;
                String string2 = App.getContext().getString(R.string.theme_home_daily);
                return tabFactory2.newInstance(string2);
            } else if (position != 5) {
                ZalnoVexFragment.Companion companion = ZalnoVexFragment.Companion;
                String string3 = App.getContext().getString(R.string.theme_home_feature);
                return companion.newInstance(string3);
            } else {
                ZalnoVexFragment.Companion companion2 = ZalnoVexFragment.Companion;
                String string4 = App.getContext().getString(R.string.theme_home_customize);
                return companion2.newInstance(string4);
            }
        }
    }
}
