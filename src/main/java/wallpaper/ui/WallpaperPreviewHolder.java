/*
 * A recycler row holder for the wallpaper preview. It keeps the row's binding together with the
 * onAction callback that the action button is meant to run, and it sets no click listener itself.
 */
package wallpaper.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewBinding;
import kotlin.jvm.functions.Function0;

/**
 * The wallpaper preview row; its action button runs onAction.
 */
public final class WallpaperPreviewHolder extends RecyclerView.ViewHolder {

    public static final Companion companion = new Companion();

    public final WallpaperPreviewBinding binding;
    public final Function0<?> onAction;

    public WallpaperPreviewHolder(WallpaperPreviewBinding binding, Function0<?> onAction) {
        super(binding.root);
        this.binding = binding;
        this.onAction = onAction;
    }

    public static final class Companion {
    }
}
