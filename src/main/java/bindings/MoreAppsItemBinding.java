/*
 * Holds an app entry's views: a frame root with a name text and a preview image, all passed in by
 * the caller.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of more_apps_item. */
public final class MoreAppsItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView nameTV;
    public final ImageView previewIV;

    public MoreAppsItemBinding(FrameLayout root, TextView nameTV, ImageView previewIV) {
        this.root = root;
        this.nameTV = nameTV;
        this.previewIV = previewIV;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
