package menu.panels;

import adapter.ThemeAdapter;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class AddThemeAction implements Runnable {
    private final Object target;
    private final int caseId;

    public AddThemeAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // Only case 6 acts, and its target must be a ThemePanel; any other id does nothing.
        switch (caseId) {
            case 6:
                // The add card of the owned themes: the theme store.
                ThemeAdapter.launch((ThemePanel) target, "add_theme", null);
                break;
            default:
                break;
        }
    }
}
