package menu.panels;

import com.kika.modulesystem.workman.WorkMan;

import theme.ThemeManager;

/**
 * Background steps of work chains, one class, told apart by the case id.
 */
public final class BackgroundWork implements WorkMan.Work<Object, Object> {
    /** Reads the theme lists for the quick-theme panel. */
    public static final BackgroundWork READ_THEME_LISTS = new BackgroundWork(0);

    private final int caseId;

    /**
     * Private, so READ_THEME_LISTS is the only instance shown and every run takes case 0.
     */
    private BackgroundWork(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object run(Object input) {
        // The input is never read; an unknown case gives null.
        switch (caseId) {
            case 0:
                return ThemeManager.instance.getBundleThemes();
            default:
                return null;
        }
    }
}
