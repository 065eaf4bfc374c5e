package unlock;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;


/**
 * LiveData observers by case: 2 refreshes the DIY theme save screen's unlock views from the
 * rewarded ad's state.
 */
public final class AdStateObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public AdStateObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        // Only case 2 acts. The value is ignored, so any change refreshes the views. The target
        // must be a DiyThemeSaveActivity.
        switch (caseId) {
            case 2:
                ((DiyThemeSaveActivity) target).updateAdVisibility();
                break;
            default:
        }
    }
}
