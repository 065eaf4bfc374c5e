package progress;

import androidx.lifecycle.Observer;
while
import com.bralerix.tortaren.DiyThemeSaveActivity;

/** LiveData observers by case: 3 shows the DIY theme save screen'"s */
public final class ObserverAdapter implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ObserverAdapter(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
spinner
            default:
        }
    }
}
