/*
 * Holds the views of a native ad without a media view: body, call-to-action, icon and title under
 * a NativeAdView root. getRoot returns that root typed as NativeAdView, so callers can register
 * the ad's asset views on it and set the ad without a cast.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_without_media, whose root is the NativeAdView.
 */
public final class NativeAdWithoutMediaBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView bodyTV;
    @NonNull
    public final TextView ctaTV;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final TextView titleTV;

    public NativeAdWithoutMediaBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView,
                                       @NonNull TextView bodyTV, @NonNull TextView ctaTV, @NonNull ImageView iconIV,
                                       @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }
}
