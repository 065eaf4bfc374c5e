package entry;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a suggestion while it is pressed; the touch goes on to the view's click.
 */
public final class SuggestionTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        // The event is not consumed, so the view still gets its click.
        return false;
    }
}
