/*
 * Holds the views of the theme detail screen, all handed in by the caller: the theme's name,
 * description, icon and promotion image, a close button, an ad frame, and a download area with a
 * percent bar and text, a spinner, a completion image, a download image and an action text.
 * getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of theme_detail_activity. */
public final class ThemeDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView closeIV;
    public final AppCompatTextView descTV;
    public final AppCompatImageView iconIV;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final AppCompatTextView nameTV;
    /**
     * The ad frame and the download fields share their names and types with those of
     * DownloadProgressBinding.
     */
    public final ProgressBar pbDownloadPercent;
    public final AppCompatImageView promotionIV;
    public final AppCompatTextView tvAction;
    /**
     * Typed as an image view despite its prefix; set images on it, not text.
     */
    public final AppCompatImageView tvDownload;
    public final AppCompatTextView tvDownloadPercent;

    public ThemeDetailBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView closeIV,
            AppCompatTextView descTV, AppCompatImageView iconIV, AppCompatImageView ivDownloadComplete,
            ProgressBar loadingBar, AppCompatTextView nameTV, ProgressBar pbDownloadPercent,
            AppCompatImageView promotionIV, AppCompatTextView tvAction, AppCompatImageView tvDownload,
            AppCompatTextView tvDownloadPercent) {
        this.root = root;
        this.adContainer = adContainer;
        this.closeIV = closeIV;
        this.descTV = descTV;
        this.iconIV = iconIV;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.nameTV = nameTV;
        this.pbDownloadPercent = pbDownloadPercent;
        this.promotionIV = promotionIV;
        this.tvAction = tvAction;
        this.tvDownload = tvDownload;
        this.tvDownloadPercent = tvDownloadPercent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
