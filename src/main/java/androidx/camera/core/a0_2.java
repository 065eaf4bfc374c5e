package androidx.camera.core;

import adapter.ThemeAdapter;
import menu.panels.ThemePanel;

/**
 * Actions of the quick-theme panel's cards, one class, told apart by the case id given with the
 * target.
 */
public final class a0_2 implements Runnable {
    private final Object target;
    private final int caseId;

    public a0_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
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
