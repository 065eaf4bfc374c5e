/*
 * Holds the views of one wallpaper detail item, set once by the caller: a FrameLayout root, the
 * wallpaper image and the scene image; getRoot returns the root typed as FrameLayout, so callers
 * need no cast to use frame methods.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of wallpaper_detail_item: the wallpaper with a scene over it.
 */
public final class WallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView sceneIV;
    @NonNull
    public final AppCompatImageView wallpaperIV;

    public WallpaperDetailBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView sceneIV,
                                  @NonNull AppCompatImageView wallpaperIV) {
        this.root = root;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
