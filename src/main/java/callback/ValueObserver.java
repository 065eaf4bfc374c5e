/*
 * Turns a boolean LiveData value into a short toast on the theme detail screen. Case 6 shows it
 * only when the value is true, and every other case id ignores the value.
 */
package callback;

import androidx.lifecycle.Observer;

import android.widget.Toast;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 6 tells that the theme download failed. */
public final class ValueObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ValueObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 6:
                // A false value shows nothing.
                if ((Boolean) value) {
                    Toast.makeText((ThemeDetailActivity) target, R.string.theme_download_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
}
