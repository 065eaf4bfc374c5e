/*
 * Passes a LiveData value to the action chosen by the case number given at construction. Case 10
 * shows an Integer percent in the dialog's progress bar and as text. Negative values leave the
 * dialog unchanged, and every other case does nothing.
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

/** LiveData observers by case: 10 shows the download progress in the dialog. */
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
            case 10: {
                // The value must be a non-null Integer; a null would throw on unboxing.
                int progress = (Integer) value;
                // -1 stands for a broadcast without progress
                if (progress < 0) {
                    return;
                }
                DownloadProgressBinding binding = (DownloadProgressBinding) ((DownloadProgressDialog) target).binding;
                binding.pbDownloadPercent.setProgress(progress);
                // For example, 42 is shown as "42%".
                binding.tvDownloadPercent.setText(progress + "%");
                break;
            }
            default:
        }
    }
}
