package floating;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A board or popup shown in the keyboard's board container: its view is created each time it is
 * shown.
 */
public abstract class FloatPopup {
    /** The intent the board was last shown with, null for none. */
    public Intent intent;

    /**
     * This is called on each show; a view from an earlier show is not reused.
     */
    public abstract View createView(Context context);

    /**
     * Does nothing by default; subclasses override what they need.
     */
    public void onShow(String tag) {
    }

    public void onDismiss() {
    }
}
