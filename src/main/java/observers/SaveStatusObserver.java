/*
 * Switches the DIY theme save screen between its locked and saved states as a LiveData of
 * SaveStatus values changes; case 1 is the only handled id.
 */
package observers;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

import databinding.DiyThemeSaveBinding;
import diytheme.SaveStatus;
import viewutils.ViewVisibilityUtils;

/**
 * LiveData observers by case: 1 shows the DIY theme save screen's unlock views while the theme is
 * locked, and its apply button once it is saved.
 */
public final class SaveStatusObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public SaveStatusObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 1: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                DiyThemeSaveBinding binding = (DiyThemeSaveBinding) activity.requireViewBinding();
                // Values are compared by identity with the two SaveStatus constants; any other
                // value, null included, changes nothing.
                if (value == SaveStatus.PURCHASE) {
                    // While locked, the apply button is hidden and the activity decides which ad
                    // and unlock views to show.
                    ViewVisibilityUtils.hide(binding.tvDiyThemeSaveApply);
                    activity.updateAdVisibility();
                } else if (value == SaveStatus.APPLY) {
                    // Once applyable, the ad background, unlock text and loading image are hidden
                    // and the apply button is shown. The preview's blur pulse is also stopped and
                    // reset.
                    ViewVisibilityUtils.hide(binding.bgAdView);
                    ViewVisibilityUtils.hide(binding.tvAdUnlock);
                    ViewVisibilityUtils.hide(binding.loadingIV);
                    ViewVisibilityUtils.show(binding.tvDiyThemeSaveApply);
                    activity.mPreviewHolder.blurAnimator.stop();
                }
                break;
            }
            default:
        }
    }
}
