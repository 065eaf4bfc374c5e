/*
 * Handles progress values for the theme detail screen. Case 6 reads the value as an Integer and
 * skips negatives. Otherwise it writes the percentage to the binding's bar and label, makes both
 * visible, and passes the value to the extra view model's progressData. Other case ids do nothing.
 */
package callback;

import androidx.lifecycle.Observer;

import databinding.ThemeDetailBinding;
import viewutils.ViewVisibilityUtils;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 6 shows the download progress on the detail screen and in its download dialog. */
public final class DownloadProgressObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public DownloadProgressObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 6: {
                int progress = (Integer) value;
                // -1 stands for a broadcast without progress
                if (progress < 0) {
                    return;
                }
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                ThemeDetailBinding binding = activity.getBinding();
                binding.pbDownloadPercent.setProgress(progress);
                // For a value of 42, the bar is set to 42 and the label reads "42%".
                binding.tvDownloadPercent.setText(progress + "%");
                ViewVisibilityUtils.show(binding.pbDownloadPercent);
                ViewVisibilityUtils.show(binding.tvDownloadPercent);
                // Passing the same number to progressData lets the download dialog follow the
                // percentage the screen shows.
                activity.getExtraViewModel().progressData.setValue(progress);
                break;
            }
            default:
        }
    }
}
