package daily;

import com.ikeyboard.theme.metal.black.color.R;

import hot.HotThemesFragment;

/** The home page of the daily themes: the theme list of the theme_home_daily key. */
public final class DailyThemesFragment extends HotThemesFragment {

    @Override
    protected int requestKey() {
        // Only the request key differs from the hot themes list.
        return R.string.theme_home_daily;
    }
}
