/*
 * Holds the views of one app item in the exit dialog, a RatioFrameLayout root and its preview
 * image, both set by the caller; getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;

/** Views of exit_app_apps_item. */
public final class ExitAppAppsItemBinding implements ViewBinding {
    public final RatioFrameLayout root;
    public final ImageView previewIV;

    public ExitAppAppsItemBinding(RatioFrameLayout root, ImageView previewIV) {
        this.root = root;
        this.previewIV = previewIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
