package adfactory;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A native ad template: inflates its layout into a holder of the ad's views.
 */
public interface NativeAdViewFactory {

    /**
     * The caller binds the returned holder and puts its root into parent.
     */
    NativeAdViewHolder createViewHolder(ViewGroup parent);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    /** How the ad's media image is scaled in its view. */
    ImageView.ScaleType getScaleType();

    void onRecycle();
}
