package menu.panels;

import adapter.ThemeAdapter;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class MoreThemesAction implements Runnable {
    private final Object target;
    private final int caseId;

    public MoreThemesAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // Only case 8 acts, and its target must be a ThemePanel; any other id does nothing.
        switch (caseId) {
            case 8:
                // The more card of the owned themes: the app, where the themes are.
                ThemeAdapter.launch((ThemePanel) target, "more_theme", null);
                break;
            default:
                break;
        }
    }
}
