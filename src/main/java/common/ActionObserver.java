/*
 * Passes a LiveData value to the action chosen by the case number given at construction. Case 7
 * sets the String value as the text of the download dialog's action view; every other case does
 * nothing.
 */
package common;

import androidx.lifecycle.Observer;

import app.download.DownloadProgressDialog;
import databinding.DownloadProgressBinding;

/** LiveData observers by case: 7 labels the dialog's action. */
public final class ActionObserver implements Observer<Object> {
    private final Object target;
    private final int caseId;

    public ActionObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
        switch (caseId) {
            // target must be a DownloadProgressDialog whose binding is a DownloadProgressBinding,
            // and the value must be a String, or the casts throw.
            case 7:
                ((DownloadProgressBinding) ((DownloadProgressDialog) target).binding).tvAction.setText((String) value);
                break;
            default:
        }
    }
}
