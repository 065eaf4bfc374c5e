package androidx.camera.core.impl;

import adapter.ThemeAdapter;
import menu.panels.ThemePanel;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class j_2 implements Runnable {
    private final Object target;
    private final int caseId;

    public j_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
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
