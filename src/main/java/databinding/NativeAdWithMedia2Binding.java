/*
 * Binds the second card media ad layout and adds nothing of its own: it passes all seven views on
 * to NativeAdWithMediaBinding, so code written against that base type fills this layout the same
 * way.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_with_media2.
 */
public final class NativeAdWithMedia2Binding extends NativeAdWithMediaBinding {

    public NativeAdWithMedia2Binding(CardView rootView, AppCompatButton adButton, AppCompatTextView adDesc,
                                     AppCompatImageView adIcon, AppCompatTextView adTitle, NativeAdView container,
                                     MediaView mediaView) {
        super(rootView, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
}
