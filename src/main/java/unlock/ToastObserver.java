package unlock;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

/**
 * LiveData observers by case: 1 toasts a string resource on the DIY theme save screen.
 */
public final class ToastObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ToastObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 1:
                // The value is a string resource id. Null throws on unboxing, and ids other than 1
                // do nothing.
                Toast.makeText((DiyThemeSaveActivity) target, (Integer) value, Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
}
