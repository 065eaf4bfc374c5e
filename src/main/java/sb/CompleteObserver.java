package sb;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Completion observers, by case: 8 shows the try-out screen's typing preview once its theme is
 * applied.
 */
public final class CompleteObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public CompleteObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        // Other case ids do nothing.
        switch (caseId) {
            case 8:
                // Null or false passes without effect, and only true shows the preview.
                if (Boolean.TRUE.equals(value)) {
                    ((TryoutKeyboardActivity) target).showPreviewIfReady();
                }
                break;
        }
    }
}
