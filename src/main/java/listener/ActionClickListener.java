package listener;

import android.view.View;

/** Click listeners by case: 2 is the download dialog's blocking layer, which only takes the tap. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Neither argument is kept, so every instance acts the same.
     */
    public ActionClickListener(Object target, int caseId) {
    }

    @Override
    public void onClick(View view) {
        // case 2: nothing; the tap must not reach the views behind
    }
}
