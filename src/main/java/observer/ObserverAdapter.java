/*
 * Opens the download progress dialog on the theme detail screen when a LiveData flag turns true.
 * It first clears the extra view model's progress and completion data; ids other than 11 do
 * nothing.
 */
package observer;

import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentManager;

import app.download.DownloadProgressDialog;
import app.download.ThemeExtraViewModel;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 11 opens the download dialog when the theme download starts. */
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
            case 11: {
                // A false value leaves everything as it is; only true resets the data and shows
                // the dialog.
                if (!(Boolean) value) {
                    return;
                }
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                ThemeExtraViewModel extra = activity.getExtraViewModel();
                // Resetting before the dialog shows means it starts from zero progress and no
                // result.
                extra.progressData.setValue(0);
                extra.completeData.setValue(null);
                FragmentManager manager = activity.getSupportFragmentManager();
                // The tag check keeps a second dialog from being added while one tagged "download"
                // is attached, for example when the flag turns true twice.
                if (manager.findFragmentByTag("download") == null) {
                    new DownloadProgressDialog().show(manager, "download");
                }
                break;
            }
            default:
        }
    }
}
