/*
 * Inflates the wallpaper preview fragment layout and finds its views by id in the private
 * constructor, so callers get an instance only through inflate. The toolbar gets its own
 * ToolbarLayoutBinding, which in turn finds the back button and title inside the view with id
 * toolbarLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Views of fragment_wallpaper_preview: the background, the toolbar and the wallpaper list.
 */
public final class FragmentWallpaperPreviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final AppCompatImageView bgIV;
    @NonNull
    public final RecyclerView moreRV;

    private FragmentWallpaperPreviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The toolbarLayout view must exist: ToolbarLayoutBinding calls findViewById on it and
        // would throw on null.
        this.toolbarLayout = new ToolbarLayoutBinding(rootView.findViewById(R.id.toolbarLayout));
        this.bgIV = rootView.findViewById(R.id.bgIV);
        this.moreRV = rootView.findViewById(R.id.moreRV);
    }

    @NonNull
    public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself rather than the layout
        // root, so rootView is then the parent; the lookups still work because findViewById
        // searches its children.
        return new FragmentWallpaperPreviewBinding(inflater.inflate(R.layout.fragment_wallpaper_preview, parent, attachToParent));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
