package nativead.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.metal.black.color.R;

import adfactory.NativeAdViewFactory;
import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithoutMediaBinding;

/**
 * Inflates native_ad_without_media, a text-and-icon layout with no media view, whose root itself
 * is the NativeAdView.
 */
public final class NativeAdWithoutMediaFactory implements NativeAdViewFactory {

    @Override
    public NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent; the parent is passed so layout params are
        // resolved, and the holder's owner attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_without_media, parent, false);
        // The root must be a NativeAdView or this cast throws ClassCastException before any child
        // lookup.
        NativeAdView adView = (NativeAdView) view;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.bodyTV;
        TextView bodyView = ViewBindings.findChildViewById(view, R.id.bodyTV);
        if (bodyView != null) {
            missingId = R.id.ctaTV;
            TextView ctaView = ViewBindings.findChildViewById(view, R.id.ctaTV);
            if (ctaView != null) {
                missingId = R.id.iconIV;
                ImageView iconView = ViewBindings.findChildViewById(view, R.id.iconIV);
                if (iconView != null) {
                    missingId = R.id.titleTV;
                    TextView titleView = ViewBindings.findChildViewById(view, R.id.titleTV);
                    if (titleView != null) {
                        // The root NativeAdView fills two binding slots, so both refer to the same
                        // view instance.
                        NativeAdWithoutMediaBinding binding = new NativeAdWithoutMediaBinding(adView, adView, bodyView, ctaView, iconView, titleView);
                        return new NativeAdWithoutMediaHolder(binding);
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
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public void onRecycle() {

    }
}
