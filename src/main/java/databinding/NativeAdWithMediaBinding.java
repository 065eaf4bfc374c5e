/*
 * Holds the views of a native ad card with media: a CardView root, the call-to-action button, the
 * description, icon and title, and the media view. The class is not final, so the numbered layout
 * variants extend it and reuse these fields and getRoot, each passing its own views to this
 * constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of native_ad_with_media; the other card media layouts bind the same views.
 */
public class NativeAdWithMediaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatButton adButton;
    @NonNull
    public final AppCompatTextView adDesc;
    @NonNull
    public final AppCompatImageView adIcon;
    @NonNull
    public final AppCompatTextView adTitle;
    @NonNull
    public final MediaView mediaView;

    /**
     * The NonNull marks are a lint contract only; nothing here checks the arguments at run time.
     */
    public NativeAdWithMediaBinding(@NonNull CardView rootView, @NonNull AppCompatButton adButton,
                                    @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon,
                                    @NonNull AppCompatTextView adTitle, @NonNull NativeAdView container,
                                    @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
