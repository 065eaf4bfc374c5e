package menu.panels;

import com.kika.modulesystem.workman.WorkMan;


/**
 * Main-thread steps of work chains, one class, told apart by the case id given with the target.
 */
public final class MainThreadWork implements WorkMan.Work<Object, Object> {
    private final Object target;
    private final int caseId;

    public MainThreadWork(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public Object run(Object input) {
        // The input is ignored. Only case 13 acts, with a ThemePanel target; every case returns
        // null.
        switch (caseId) {
            case 13:
                // The theme lists are read: the quick-theme panel shows them.
                ((ThemePanel) target).refreshThemes();
                break;
            default:
                break;
        }
        return null;
    }
}
