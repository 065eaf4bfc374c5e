package app.zalnovex;

import android.view.View;

import ef.CustomTheme;
import factory.SaveArgs;
import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * Click listeners of the home screen, one class, told apart by the case id given with the target.
 */
public final class HomeClickListener implements View.OnClickListener {
    private final Object target;
    /**
     * Case 0 expects a KeyboardHomeFragment as target; any other id does nothing.
     */
    private final int caseId;

    public HomeClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                // The DIY button: a new custom theme made from the current theme, on the DIY save screen.
                KeyboardHomeFragment fragment = (KeyboardHomeFragment) target;
                ThemeInfo current = ThemeManager.instance.currentTheme;
                // The id is "diy." followed by the creation time in milliseconds; the title is
                // copied from the current theme.
                CustomTheme theme = new CustomTheme("diy." + System.currentTimeMillis(), current.title);
                theme.dir = current.dir;
                theme.resourcePackageName = current.resourcePackageName;
                // Copies the colour entries into the new theme's own map, so later edits do not
                // reach the current theme's map.
                theme.colors.putAll(current.colors);
                fragment.startActivity(SaveArgs.newIntent(fragment.requireContext(), theme));
                break;
            }
            default:
                break;
        }
    }
}
