package nativead.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.metal.black.color.R;

import adfactory.NativeAdViewFactory;
import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithMedia2Binding;

/**
 * Inflates native_ad_with_media2 and binds its views; every listed child id must exist in the
 * layout or view holder creation fails.
 */
public final class NativeAdWithMedia2Factory implements NativeAdViewFactory {

    @Override
    public NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; the parent is passed so layout params are
        // resolved, and the holder's owner attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media2, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ad_button;
        AppCompatButton button = ViewBindings.findChildViewById(view, R.id.ad_button);
        if (button != null) {
            missingId = R.id.ad_desc;
            AppCompatTextView descView = ViewBindings.findChildViewById(view, R.id.ad_desc);
            if (descView != null) {
                missingId = R.id.ad_icon;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.ad_icon);
                if (iconView != null) {
                    // The layout root must be a CardView; any other root type makes this cast
                    // throw ClassCastException rather than the missing-view error.
                    CardView rootView = (CardView) view;
                    missingId = R.id.ad_title;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(view, R.id.ad_title);
                    if (titleView != null) {
                        missingId = R.id.container;
                        NativeAdView adView = ViewBindings.findChildViewById(view, R.id.container);
                        if (adView != null) {
                            missingId = R.id.media_view;
                            MediaView mediaView = ViewBindings.findChildViewById(view, R.id.media_view);
                            if (mediaView != null) {
                                missingId = R.id.rlAd;
                                // rlAd is only checked for presence and is not passed into the
                                // binding.
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAd) != null) {
                                    NativeAdWithMedia2Binding binding = new NativeAdWithMedia2Binding(rootView, button, descView, iconView, titleView, adView, mediaView);
                                    return new NativeAdWithMedia2Holder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        // Ad images fill their bounds and are cropped rather than letterboxed.
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public void onRecycle() {

    }
}
