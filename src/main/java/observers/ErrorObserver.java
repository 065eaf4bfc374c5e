package observers;

import androidx.lifecycle.Observer;

import app.zalnovex.ZalnoVexFragment;
import databinding.ThemeHomeBinding;

/**
 * The observers of the ends of the app's loads, one class, told apart by the case id given with
 * the target.
 */
public final class ErrorObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ErrorObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        // Only case 5 acts; the target's binding must be a ThemeHomeBinding and the value a
        // Boolean.
        switch (caseId) {
            case 5:
                // The theme list page shows its error page while its last load failed.
                ((ThemeHomeBinding) ((ZalnoVexFragment) target).binding).statusPage.setError((Boolean) value);
                break;
            default:
                break;
        }
    }
}
