package adtypes;

import android.graphics.drawable.Drawable;

/**
 * A loaded native ad: the assets that a native ad view shows.
 */
public class NativeAd {
    public final String title;
    public final String body;
    public final String callToAction;
    public final Drawable icon;
    /**
     * The image is shown only by templates that have a media view; icon fills the icon view.
     */
    public final Drawable image;

    public NativeAd(String title, String body, String callToAction, Drawable icon, Drawable image) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.image = image;
    }
}
