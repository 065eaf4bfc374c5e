package floating;

import android.content.Context;
import android.view.View;

/**
 * A board or popup shown in the keyboard's board container: its view is created each time it is
 * shown.
 */
public abstract class FloatPopup {
    public abstract View createView(Context context);

    public void onShow(String tag) {
    }

    public void onDismiss() {
    }
}
