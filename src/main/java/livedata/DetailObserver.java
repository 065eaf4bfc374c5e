/*
 * Observes LiveData and acts by the case id given at construction. In case 4 the target must be
 * the theme detail activity and each value a loaded theme. The theme's name and description fill
 * the screen's text views, and Glide loads its icon and preview images, tied to the activity's
 * lifecycle.
 */
package livedata;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import databinding.ThemeDetailBinding;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** LiveData observers by case: 4 shows the loaded theme on the detail screen. */
public final class DetailObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public DetailObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 4: {
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                ThemeDetailBinding binding = activity.getBinding();
                // A value of any other type fails this cast.
                Theme theme = (Theme) value;
                binding.nameTV.setText(theme.name);
                binding.descTV.setText(theme.description);
                Glide.with(activity).load(theme.icon_url).into(binding.iconIV);
                Glide.with(activity).load(theme.preview_url).into(binding.promotionIV);
                break;
            }
            default:
        }
    }
}
