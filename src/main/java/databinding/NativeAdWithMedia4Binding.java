/*
 * Holds the views of a native ad with media whose root is a FrameLayout, which keeps it apart from
 * NativeAdWithMediaBinding, whose root must be a CardView. It keeps the root, button, description,
 * icon, title and media view, and getRoot returns the FrameLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_with_media4, whose root is a FrameLayout.
 */
public final class NativeAdWithMedia4Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatButton adButton;
    @NonNull
    public final AppCompatTextView adDesc;
    @NonNull
    public final AppCompatImageView adIcon;
    @NonNull
    public final AppCompatTextView adTitle;
    /**
     * The AdMob MediaView, where the ad's main image or video is drawn.
     */
    @NonNull
    public final MediaView mediaView;

    public NativeAdWithMedia4Binding(@NonNull FrameLayout rootView, @NonNull AppCompatButton adButton,
                                     @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
                                     @NonNull FrameLayout adRoot, @NonNull AppCompatTextView adTitle,
                                     @NonNull NativeAdView container, @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
