package nativead.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.metal.black.color.R;

import adfactory.NativeAdViewFactory;
import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithMedia4Binding;

/**
 * Inflates native_ad_with_media4, whose root is a FrameLayout instead of the CardView used by the
 * other media layouts.
 */
public final class NativeAdWithMedia4Factory implements NativeAdViewFactory {

    @Override
    public NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; the parent is passed so layout params are
        // resolved, and the holder's owner attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media4, parent, false);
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
                    // The root must be a FrameLayout or this cast throws ClassCastException before
                    // any missing-view report.
                    FrameLayout layout = (FrameLayout) view;
                    missingId = R.id.ad_title;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(view, R.id.ad_title);
                    if (titleView != null) {
                        missingId = R.id.container;
                        NativeAdView adView = ViewBindings.findChildViewById(view, R.id.container);
                        if (adView != null) {
                            missingId = R.id.mediaGroup;
                            // mediaGroup and rlAd are only checked for presence; neither is passed
                            // into the binding.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mediaGroup) != null) {
                                missingId = R.id.media_view;
                                MediaView mediaView = ViewBindings.findChildViewById(view, R.id.media_view);
                                if (mediaView != null) {
                                    missingId = R.id.rlAd;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAd) != null) {
                                        // The root FrameLayout fills two binding slots, so both
                                        // refer to the same view instance.
                                        NativeAdWithMedia4Binding binding = new NativeAdWithMedia4Binding(layout, button, descView, iconView, layout, titleView, adView, mediaView);
                                        return new NativeAdWithMedia4Holder(binding);
                                    }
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
