package menu.panels;

import adapter.ThemeAdapter;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class ThemeStoreAction implements Runnable {
    private final Object target;
    private final int caseId;

    public ThemeStoreAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // Only case 6 acts, and its target must be a ThemePanel; any other id does nothing.
        switch (caseId) {
            case 6:
                // The store card of the online row: the theme store.
                ThemeAdapter.launch((ThemePanel) target, "theme_store", null);
                break;
            default:
                break;
        }
    }
}
