/*
 * Supplies a fixed three-page preview of one wallpaper to a RecyclerView. Every page loads the
 * same wallpaper image into wallpaperIV, and pages 1 and 2 add a desktop or lock-screen scene
 * drawable into sceneIV. onCreateViewHolder inflates the item layout and builds its binding by
 * hand, then onBindViewHolder loads both images with Glide. A null wallpaper shows the keyboard's
 * default wallpaper instead.
 */
package wallpaper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailBinding;

import state.KeyboardState;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public int getItemCount() {
        // Always three pages, regardless of the wallpaper: plain, desktop scene and lock-screen
        // scene.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 matches no case and keeps 0, so it gets no named scene drawable.
        int sceneRes = 0;
        switch (position) {
            case 1:
                sceneRes = R.drawable.preview_desktop;
                break;
            case 2:
                sceneRes = R.drawable.preview_lockscreen;
                break;
        }

        final WallpaperDetailHolder wallpaperDetailHolder = (WallpaperDetailHolder) holder;
        final Context context = wallpaperDetailHolder.itemView.getContext();
        RequestBuilder requestBuilder;
        if (wallpaper != null) {
            // The thumbnail request shows the smaller thumb image while the full image loads, and
            // the placeholder covers the time before either arrives.
            requestBuilder = Glide.with(context).load(wallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context).load(wallpaper.getThumbUrl()))
                    .placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop();
        } else {
            // Fallback used when no wallpaper was given; only this branch skips the placeholder
            // and centerCrop.
            requestBuilder = Glide.with(context).load(KeyboardState.getDefaultWallpaper(context.getResources()));
        }
        requestBuilder.into(wallpaperDetailHolder.binding.wallpaperIV);
        Glide.with(context).load(sceneRes).into(wallpaperDetailHolder.binding.sceneIV);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.wallpaper_detail_item, parent, false);
        // missingId is set before each lookup, so the exception names the first view that was
        // absent from the layout.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneView = ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneView != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperView = ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperView != null) {
                WallpaperDetailBinding binding = new WallpaperDetailBinding((FrameLayout) view, sceneView, wallpaperView);
                return new WallpaperDetailHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class WallpaperDetailHolder extends RecyclerView.ViewHolder {

        public final WallpaperDetailBinding binding;

        public WallpaperDetailHolder(WallpaperDetailBinding binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.root);
            this.binding = binding;
        }

    }
}
