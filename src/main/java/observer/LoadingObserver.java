/*
 * Shows or hides the theme detail screen's loading bar as a LiveData of booleans changes. The case
 * id picks the behaviour, and any id but 4 does nothing.
 */
package observer;

import androidx.lifecycle.Observer;

import viewutils.ViewVisibilityUtils;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 4 shows the detail screen's spinner while its theme loads. */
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
            case 4: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                // The value is unboxed, so a null value throws; true shows the bar and false hides
                // it.
                if ((Boolean) value) {
                    ViewVisibilityUtils.show(activity.getBinding().loadingBar);
                } else {
                    ViewVisibilityUtils.hide(activity.getBinding().loadingBar);
                }
                break;
            }
            default:
        }
    }
}
