package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import databinding.DiyThemeSaveBinding;

/**
 * LiveData observers by case: 3 shows the DIY theme save screen's spinner while the theme is being
 * saved.
 */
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
            case 3: {
                // This spinner is also the one the loading observer sets. Both write the same
                // view, so the last value set wins.
                DiyThemeSaveBinding binding = (DiyThemeSaveBinding) ((DiyThemeSaveActivity) target).requireViewBinding();
                // A null value fails on unboxing, and only true shows the spinner.
                binding.loadingIV.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            }
            default:
        }
    }
}
