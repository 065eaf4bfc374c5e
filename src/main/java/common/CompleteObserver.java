package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressBinding;
import viewutils.ViewVisibilityUtils;

/**
 * LiveData observers by case: 7 ends the download dialog, showing the completed state and its
 * action when the download is done (true), and closing the dialog when it failed (false).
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
            case 7: {
                // For case 7, target must be the DownloadProgressDialog, or this cast fails.
                DownloadProgressDialog dialog = (DownloadProgressDialog) target;
                // null: a new download has started
                if (value == null) {
                    return;
                }
                // The failed download closes the dialog without showing completion.
                if (!(Boolean) value) {
                    dialog.dismiss();
                    return;
                }
                DownloadProgressBinding binding = (DownloadProgressBinding) dialog.binding;
                // The progress views give way to the completed icon and the action, whose text
                // ActionObserver case 7 sets.
                ViewVisibilityUtils.hide(binding.loadingBar);
                ViewVisibilityUtils.hide(binding.pbDownloadPercent);
                ViewVisibilityUtils.hide(binding.tvDownloadPercent);
                ViewVisibilityUtils.show(binding.ivDownloadComplete);
                ViewVisibilityUtils.show(binding.tvAction);
                break;
            }
            default:
        }
    }
}
