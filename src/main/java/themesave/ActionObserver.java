package themesave;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.metal.black.color.R;

/**
 * LiveData observers by case: 0 opens the try-out screen with the theme that the DIY theme save
 * screen applied, to type with it, and leaves; 1 tells that the apply failed.
 */
public final class ActionObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ActionObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        // The case id picks the action. The target must be a DiyThemeSaveActivity and the value a
        // Boolean, or the casts throw. Other ids do nothing.
        switch (caseId) {
            case 0:
                // Only true acts. False leaves the screen open, and null throws on unboxing.
                if ((Boolean) value) {
                    DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                    String packageName = activity.getViewModel().getLocalTheme().customPackageName;
                    activity.startActivity(TryoutKeyboardActivity.intentFactory.createIntentForCustom(activity,
                            packageName, "diy"));
                    // Finishing after the try-out screen starts takes the save screen off the back
                    // stack.
                    activity.finish();
                }
                break;
            case 1:
                if ((Boolean) value) {
                    Toast.makeText((DiyThemeSaveActivity) target, R.string.diy_theme_apply_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
}
