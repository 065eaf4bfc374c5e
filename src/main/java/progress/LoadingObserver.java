/*
 * Shows or hides the DIY theme save screen's loading spinner as an observed Boolean changes. The
 * case number given at construction picks what a change does, and only case 2 acts.
 */
package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import databinding.DiyThemeSaveBinding;

/**
 * LiveData observers by case: 2 shows the DIY theme save screen's spinner while it loads.
 */
public final class LoadingObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public LoadingObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 2: {
                // The target must be a DiyThemeSaveActivity whose view binding is a
                // DiyThemeSaveBinding. Unboxing the value means true shows the spinner and false
                // removes it from layout with GONE.
                DiyThemeSaveBinding binding = (DiyThemeSaveBinding) ((DiyThemeSaveActivity) target).requireViewBinding();
                binding.loadingIV.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            }
            // Any other case id ignores the change.
            default:
        }
    }
}
