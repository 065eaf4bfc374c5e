/*
 * Holds a theme thumbnail view; the caller sets root and thumbnailView separately.
 */
package bindings;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/** Binding of more_apps_item_no_title, whose root is the thumbnail. */
public final class ThemeItemBinding implements ViewBinding {
    public final RatioImageView root;
    public final RatioImageView thumbnailView;

    public ThemeItemBinding(RatioImageView root, RatioImageView thumbnailView) {
        this.root = root;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public RatioImageView getRoot() {
        return root;
    }
}
