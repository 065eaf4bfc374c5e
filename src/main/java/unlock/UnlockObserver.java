/*
 * A LiveData observer whose behaviour is picked by a case id given at construction. Only case 2
 * acts: it calls onUnlockClicked on the target, which must then be a DiyThemeSaveActivity. Any
 * other id ignores every value.
 */
package unlock;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;


/**
 * LiveData observers by case: 2 asks the DIY theme save screen for the unlock.
 */
public final class UnlockObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public UnlockObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 2:
                // A false value leaves the screen alone. In this case the LiveData must emit
                // Booleans, or the cast fails.
                if ((Boolean) value) {
                    ((DiyThemeSaveActivity) target).onUnlockClicked();
                }
                break;
            default:
        }
    }
}
