/*
 * Maps each DownloadStatus onto the detail screen's widgets. INSTALLED and APPLIED count as
 * installed, DOWNLOAD and FAILED as downloadable, and DOWNLOADING as neither. Only case 5 acts,
 * and it does nothing in setup mode. The results reach the download dialog through the extra view
 * model's actionData and completeData.
 */
package callback;

import androidx.lifecycle.Observer;

import android.view.View;

import app.download.DownloadStatus;
import app.download.ThemeExtraViewModel;
import com.ikeyboard.theme.metal.black.color.R;
import databinding.ThemeDetailBinding;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 5 shows the detail screen's action for the download status, and hands completion and failure on to the download dialog. */
public final class StatusObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public StatusObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 5: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                // setup mode shows its own content
                if (activity.isSetupMode()) {
                    return;
                }
                ThemeDetailBinding binding = activity.getBinding();
                DownloadStatus status = (DownloadStatus) value;
                boolean installed = status == DownloadStatus.INSTALLED || status == DownloadStatus.APPLIED;
                boolean downloadable = status == DownloadStatus.DOWNLOAD || status == DownloadStatus.FAILED;
                // All three visibilities are recomputed on every status, so each status hides what
                // an earlier one showed. DOWNLOADING hides all three.
                binding.tvAction.setVisibility(installed ? View.VISIBLE : View.GONE);
                binding.ivDownloadComplete.setVisibility(installed ? View.VISIBLE : View.GONE);
                binding.tvDownload.setVisibility(downloadable ? View.VISIBLE : View.GONE);
                // The progress views stay only while downloading. Any other status, including a
                // finished one, hides them.
                if (status != DownloadStatus.DOWNLOADING) {
                    activity.hideProgressViews();
                }
                ThemeExtraViewModel extra = activity.getExtraViewModel();
                if (installed) {
                    extra.actionData.setValue(activity.getString(R.string.apply));
                    extra.completeData.setValue(Boolean.TRUE);
                } else if (status == DownloadStatus.FAILED) {
                    extra.completeData.setValue(Boolean.FALSE);
                }
                break;
            }
            default:
        }
    }
}
