/*
 * Observes LiveData and acts by the case id given at construction. In case 4 the target must be
 * the theme detail activity and the value a Boolean that is true when loading failed.
 */
package livedata;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.metal.black.color.R;
import databinding.ThemeDetailBinding;
import viewutils.ViewVisibilityUtils;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 4 shows the detail screen's load error. */
public final class LoadErrorObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public LoadErrorObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 4: {
                // A false value leaves the screen unchanged, so a successful load does nothing
                // here.
                if (!(Boolean) value) {
                    return;
                }
                ThemeDetailBinding binding = ((ThemeDetailActivity) target).getBinding();
                // On failure the progress bar and the download text are hidden, and the name field
                // shows the load error message in their place.
                ViewVisibilityUtils.hide(binding.loadingBar);
                ViewVisibilityUtils.hide(binding.tvDownload);
                binding.nameTV.setText(R.string.theme_load_error);
                break;
            }
            default:
        }
    }
}
