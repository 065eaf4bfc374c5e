package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the Google Mobile Ads media view (the SDK's closure does not resolve here, see
 * README): an image view that shows the native ad's main image.
 */
public class MediaView extends ImageView {

    /**
     * The SDK's MediaView is a FrameLayout; this one is an ImageView.
     */
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
