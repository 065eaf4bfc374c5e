package themesave;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

/**
 * LiveData observers by case: 0 finishes the DIY theme save screen with a result code; 1 shows a
 * message (a string resource) in a dialog.
 */
public final class DialogObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public DialogObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            case 0: {
                DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
                // The value is the result code. A null Integer throws on unboxing.
                activity.setResult((Integer) value);
                activity.finish();
                break;
            }
            case 1:
                // The value is a string resource id, not text. The OK button has no listener, so
                // it only dismisses the dialog.
                new AlertDialog.Builder((DiyThemeSaveActivity) target).setMessage((Integer) value)
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            default:
        }
    }
}
