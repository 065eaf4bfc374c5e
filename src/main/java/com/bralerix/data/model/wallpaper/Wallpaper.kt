package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item
import java.io.Serializable

/** A wallpaper as the wallpaper API sends it; [state] tells whether it is unlocked. */
class Wallpaper(
    val key: String = "",
    val content: Content = Content(),
    val thumbUrl: String = "",
    val author: Author = Author(),
    val state: State = State(),
) : Serializable {
    /**
     * The nested classes are Serializable too, or serializing a Wallpaper would fail on them.
     */
    class Content(val imageUrl: String = "") : Serializable

    class Author(val name: String = "") : Serializable

    /** unlockedType 0: locked until a rewarded ad is watched; any other value: unlocked. */
    class State(var unlockedType: Int = 0) : Serializable
}

/**
 * A null wallpaper counts as unlocked; only unlockedType 0 locks it.
 */
fun isLocked(wallpaper: Wallpaper?): Boolean = wallpaper != null && wallpaper.state.unlockedType == 0

/** A page of wallpapers: its sections, the title (first page only) and the offset of the next page (none at the end). */
class WallpaperPage(val sections: List<WallpaperSection>? = null, val title: String? = null, val offset: Int? = null)

class WallpaperSection(val items: List<Wallpaper> = emptyList())

/** The row that previews a wallpaper over the scenes; with no wallpaper, the keyboard's default one. */
open class WallpaperPreviewItem(val wallpaper: Wallpaper?) : Item
