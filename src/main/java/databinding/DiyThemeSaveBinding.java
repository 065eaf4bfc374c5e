/*
 * Inflates the DIY theme save layout and looks up every view by id once, in the private
 * constructor, so inflate is the only way to get one. findViewById returns null for an id the
 * layout lacks, and that null is stored as it is. The included keyboard preview is wrapped in a
 * small ViewBinding of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Views of the DIY theme save screen (layout diy_theme_save).
 */
public final class DiyThemeSaveBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivDiyThemeSaveClose;
    public final FrameLayout themePreviewLayout;
    /** The included keyboard preview (layout theme_preview). */
    public final ViewBinding themePreview;
    public final ImageView fabKeyboardPreviewSwitch;
    public final View bgAdView;
    public final TextView tvAdUnlock;
    public final ProgressBar loadingIV;
    public final TextView tvDiyThemeSaveApply;
    public final FrameLayout adContainer;

    private DiyThemeSaveBinding(LinearLayout root) {
        this.root = root;
        ivDiyThemeSaveClose = root.findViewById(R.id.iv_diy_theme_save_close);
        themePreviewLayout = root.findViewById(R.id.theme_preview_layout);
        View preview = root.findViewById(R.id.theme_preview);
        // ViewBinding has one abstract method, getRoot, so this lambda is a binding whose root is
        // the preview view captured just above.
        themePreview = () -> preview;
        fabKeyboardPreviewSwitch = root.findViewById(R.id.fab_keyboard_preview_switch);
        bgAdView = root.findViewById(R.id.bgAdView);
        tvAdUnlock = root.findViewById(R.id.tvAdUnlock);
        loadingIV = root.findViewById(R.id.loadingIV);
        tvDiyThemeSaveApply = root.findViewById(R.id.tv_diy_theme_save_apply);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree with no parent layout
        // params; the cast needs the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        return new DiyThemeSaveBinding((LinearLayout) inflater.inflate(R.layout.diy_theme_save, null, false));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
