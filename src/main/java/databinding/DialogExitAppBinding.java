/*
 * Holds the views of the exit dialog, a frame root with the no and ok text views, all set once by
 * the caller; getRoot hands back the frame.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of exit_app_dialog_fragment. */
public final class DialogExitAppBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView noTV;
    public final TextView okTV;

    public DialogExitAppBinding(FrameLayout root, TextView noTV, TextView okTV) {
        this.root = root;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
