package holders

import adfactory.NativeAdViewHolder
import adtypes.NativeAd
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import nativead.views.NativeAdWithMediaFactory

/** A list row that shows a native ad in the card media layout (native_ad_item). */
class NativeAdHolder(private val adViews: NativeAdViewHolder) : RecyclerView.ViewHolder(adViews.root) {
    fun bind(ad: NativeAd) {
        // Center crop fills the media view and cuts off what does not fit.
        adViews.bind(ad, ImageView.ScaleType.CENTER_CROP)
    }

    companion object {
        /**
         * The factory builds the ad's views for this parent; the holder's root is their root view.
         */
        fun create(parent: ViewGroup) = NativeAdHolder(NativeAdWithMediaFactory().createViewHolder(parent))
    }
}
