/*
 * Builds a new page fragment for each home tab position; KeyboardHomeFragment passes INSTANCE to
 * HomePagerAdapter, so this mapping fixes which page sits under which tab.
 */
package app.zalnovex;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import themetab.ThemeTabFactory;

import hot.HotThemesFragment;

import daily.DailyThemesFragment;

// Creates the page fragment for a home tab position.
public final class TabPageFactory extends Lambda implements Function1 {

    public static final TabPageFactory INSTANCE = new TabPageFactory();

    public TabPageFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Positions map as follows: 1 and 4 to ThemeTabFactory pages keyed by the hot and daily
        // strings, 2 to HotThemesFragment, 3 to DailyThemesFragment, and 5 to the customize
        // ZalnoVexFragment. Position 0 and any other value fall to the feature ZalnoVexFragment.
        int position = ((Number) value).intValue();
        if (position == 1) {
            return ThemeTabFactory.Companion.newInstance(App.getContext().getString(R.string.theme_home_hot));
        } else if (position == 2) {
            return new HotThemesFragment();
        } else {
            if (position == 3) {
                return new DailyThemesFragment();
            }
            if (position == 4) {
                return ThemeTabFactory.Companion.newInstance(App.getContext().getString(R.string.theme_home_daily));
            } else if (position != 5) {
                return ZalnoVexFragment.Companion.newInstance(App.getContext().getString(R.string.theme_home_feature));
            } else {
                return ZalnoVexFragment.Companion.newInstance(App.getContext().getString(R.string.theme_home_customize));
            }
        }
    }
}
