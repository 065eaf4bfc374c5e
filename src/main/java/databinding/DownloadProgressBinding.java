/*
 * Holds the views of the download progress dialog, handed in by the caller: a percent bar and
 * text, a spinner, a completion image, an action text, an ad frame and a blocking view. getRoot
 * returns the LinearLayout root under its narrower type, which an override may do because Java
 * allows covariant return types.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Binding of download_progress_dialog_fragment. */
public final class DownloadProgressBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDownloadPercent;
    /**
     * Typed as a plain View, so any view type in the layout can fill it.
     */
    public final View viewBlocking;

    public DownloadProgressBinding(LinearLayout root, FrameLayout adContainer, AppCompatImageView ivDownloadComplete,
            ProgressBar loadingBar, ProgressBar pbDownloadPercent, AppCompatTextView tvAction,
            AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
