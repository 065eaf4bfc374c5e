package observers;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import theme.ThemeInfo;

/**
 * LiveData observers by case: 1 shows the theme in the DIY theme save screen's keyboard preview.
 */
public final class PreviewObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public PreviewObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 1:
                // A null theme leaves the preview unchanged, so the last theme shown stays.
                if (value != null) {
                    ((DiyThemeSaveActivity) target).mPreviewHolder.setTheme((ThemeInfo) value);
                }
                break;
            default:
        }
    }
}
