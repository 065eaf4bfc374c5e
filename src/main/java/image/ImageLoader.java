package image;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.metal.black.color.R;

/**
 * Loads the app's images into views.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The app background, filling the view. */
    public static void loadBackground(FragmentActivity activity, AppCompatImageView view) {
        // Glide ties the load to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        Glide.with(activity).load(R.drawable.app_background).centerCrop().into(view);
    }
}
