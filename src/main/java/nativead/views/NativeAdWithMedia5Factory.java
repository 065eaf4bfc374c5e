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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.metal.black.color.R;

import adfactory.NativeAdViewFactory;
import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithMedia5Binding;

/**
 * Inflates native_ad_with_media5, which additionally requires an adChoice text view between the
 * button and description lookups.
 */
public final class NativeAdWithMedia5Factory implements NativeAdViewFactory {

    @Override
    public NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; the parent is passed so layout params are
        // resolved, and the holder's owner attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media5, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ad_button;
        AppCompatButton button = ViewBindings.findChildViewById(view, R.id.ad_button);
        if (button != null) {
            missingId = R.id.adChoice;
            // adChoice must exist but is not passed into the binding, so nothing here fills it.
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.adChoice) != null) {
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
                        AppCompatTextView titleView = ViewBindings.findChildViewById(view,
                                R.id.ad_title);
                        if (titleView != null) {
                            missingId = R.id.container;
                            NativeAdView adView = ViewBindings.findChildViewById(view, R.id.container);
                            if (adView != null) {
                                missingId = R.id.mediaGroup;
                                // mediaGroup and rlAd are only checked for presence; neither is
                                // passed into the binding.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mediaGroup) != null) {
                                    missingId = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(view,
                                            R.id.media_view);
                                    if (mediaView != null) {
                                        missingId = R.id.rlAd;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAd) != null) {
                                            NativeAdWithMedia5Binding binding = new NativeAdWithMedia5Binding(rootView, button, descView, iconView, titleView, adView, mediaView);
                                            return new NativeAdWithMedia5Holder(binding);
                                        }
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
