/*
 * Wraps an already inflated toolbar view and finds its back button and title by id in the
 * constructor; it never inflates, so the caller passes a view it found elsewhere, as
 * FragmentWallpaperPreviewBinding does.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Views of toolbar_layout: a back button and a title.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView titleText;

    public ToolbarLayoutBinding(@NonNull View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.titleText = root.findViewById(R.id.titleText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
