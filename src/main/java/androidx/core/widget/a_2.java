package androidx.core.widget;

import adapter.ThemeAdapter;
import menu.panels.ThemePanel;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class a_2 implements Runnable {
    private final Object target;
    private final int caseId;

    public a_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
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
