package com.bralerix.data.model

import com.google.gson.annotations.SerializedName

/** A row of the store and wallpaper lists; the adapters pick the view type by its class. */
interface Item

/** A theme of the store lists, as the theme API sends it. */
class Theme(
    val key: String = "",
    val name: String = "",
    @SerializedName("pkg_name") val packageName: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
) {
    /** The theme as the detail screen takes it. */
    val item get() = com.bralerix.model.app.Item(key, packageName)
}

/**
 * Theme is not a data class, so two rows are equal only when they hold the same Theme instance.
 */
data class ThemeItem(val theme: Theme) : Item {
    companion object {
        /** Marks an unbound slot; a click on it is ignored. */
        val EMPTY = ThemeItem(Theme())
    }
}

/**
 * Two title rows are equal when their titles are equal.
 */
data class TitleItem(val title: String) : Item

/** The row shown at the end of a list while its next page loads. */
object LoadingItem : Item

/** An ad slot whose ad could not be had; it shows as a plain placeholder. */
object AdPlaceholderItem : Item

/** A native ad row. */
class NativeAdItem(val ad: adtypes.NativeAd) : Item

/** A wallpaper of the wallpaper list. */
class WallpaperItem(val wallpaper: com.bralerix.data.model.wallpaper.Wallpaper) : Item

/** The wallpaper list's first row: the preview of the keyboard's default wallpaper. */
object InternalWallpaperItem : com.bralerix.data.model.wallpaper.WallpaperPreviewItem(null)
