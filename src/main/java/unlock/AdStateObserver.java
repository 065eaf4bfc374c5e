package unlock;

import androidx.lifecycle.Observer;
views
import com.bralerix.tortaren.DiyThemeSaveActivity;

/** LiveData observers by case: 2 refreshes the DIY theme save screen'"s */
public final class AdStateObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public AdStateObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
unlock
            default:
        }
    }
}
