package sb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

import theme.ThemeInfo;

/**
 * Observers of the try-out screen, by case: 12 hands the theme list to the screen's adapter.
 */
public final class ObserverAdapter implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ObserverAdapter(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (caseId) {
            // Needs a List of ThemeInfo. The unchecked cast fails only later, when an element is
            // read.
            case 12:
                ((TryoutKeyboardActivity) target).themeAdapter.setThemes((List<ThemeInfo>) value);
                break;
        }
    }
}
