/*
 * Holds the views of one wallpaper preview item, given by the caller: a ConstraintLayout root with
 * a horizontal recycler view for the scenes, the author name text and the action text. getRoot
 * returns the root typed as ConstraintLayout, so callers reach constraint methods without a cast.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/**
 * Views of wallpaper_preivew_item: the scenes of a wallpaper, its author and the action button.
 */
public final class WallpaperPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HorizontalRecyclerView previewRV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView tvAuthorName;

    public WallpaperPreviewBinding(@NonNull ConstraintLayout root, @NonNull HorizontalRecyclerView previewRV,
                                   @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAuthorName) {
        this.root = root;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
