/*
 * Holds the views found in one inflated native ad template and, in bind, copies a NativeAd's
 * title, body, icon, call to action and image into them.
 */
package adfactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adtypes.NativeAd;

/**
 * The views of one inflated native ad template; bind fills them with an ad's assets.
 */
public class NativeAdViewHolder {
    public final View root;
    private final TextView title;
    private final TextView body;
    private final ImageView icon;
    private final TextView callToAction;
    /**
     * Null when the template has no media view; bind then skips the image.
     */
    private final ImageView media;

    public NativeAdViewHolder(View root, TextView title, TextView body, ImageView icon, TextView callToAction,
                              ImageView media) {
        this.root = root;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.media = media;
    }

    /**
     * The scale type comes from the caller's template; only the media view uses it.
     */
    public void bind(NativeAd ad, ImageView.ScaleType scaleType) {
        title.setText(ad.title);
        body.setText(ad.body);
        icon.setImageDrawable(ad.icon);
        callToAction.setText(ad.callToAction);
        if (media != null) {
            media.setScaleType(scaleType);
            media.setImageDrawable(ad.image);
        }
    }
}
