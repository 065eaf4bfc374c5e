package menu.panels;

import adapter.ThemeAdapter;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class MoreCustomThemesAction implements Runnable {
    private final Object target;
    private final int caseId;

    public MoreCustomThemesAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // Only case 2 acts, and its target must be a ThemePanel; any other id does nothing.
        switch (caseId) {
            case 2:
                // The more card of the customized themes: the app, where the saved themes are.
                ThemeAdapter.launch((ThemePanel) target, "more_custom", null);
                break;
            default:
                break;
        }
    }
}
