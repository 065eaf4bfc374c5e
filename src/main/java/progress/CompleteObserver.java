package progress;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;


/**
 * LiveData observers by case: 2 closes the DIY theme save screen once it is done.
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
        switch (caseId) {
            case 2:
                // The value must be a non-null Boolean, since null fails on unboxing. Other case
                // ids do nothing.
                if ((Boolean) value) {
                    ((DiyThemeSaveActivity) target).finish();
                }
                break;
            default:
        }
    }
}
