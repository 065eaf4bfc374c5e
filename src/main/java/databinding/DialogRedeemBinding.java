/*
 * Holds the views of the redeem dialog, all passed in by the caller and kept in final fields: an
 * app list, a loading spinner, and title, close and more-apps views inside nested content, list
 * and call-to-action layouts. getRoot returns the LinearLayout root, which is what gets shown or
 * attached.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of redeem_dialog_fragment: moreAppsView is moreAppsTV, closeView is closeIV. */
public final class DialogRedeemBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The app list; this class sets neither its adapter nor its layout manager, so the owner of
     * the binding sets both before items can show.
     */
    public final RecyclerView appsRV;
    public final ImageView closeView;
    public final LinearLayout contentLayout;
    public final FrameLayout ctaLayout;
    public final FrameLayout listLayout;
    public final ProgressBar loadingPB;
    public final TextView moreAppsView;
    public final TextView titleTV;

    public DialogRedeemBinding(LinearLayout root, RecyclerView appsRV, ImageView closeIV, LinearLayout contentLayout,
            FrameLayout ctaLayout, FrameLayout listLayout, ProgressBar loadingPB, TextView moreAppsTV, TextView titleTV) {
        this.root = root;
        this.appsRV = appsRV;
        this.closeView = closeIV;
        this.contentLayout = contentLayout;
        this.ctaLayout = ctaLayout;
        this.listLayout = listLayout;
        this.loadingPB = loadingPB;
        this.moreAppsView = moreAppsTV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
