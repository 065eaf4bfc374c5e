package wallpaper.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bumptech.glide.Glide
import com.ikeyboard.theme.metal.black.color.R
import unlock.UnlockedWallpapers

class WallpaperViewModel : ViewModel() {
    val itemsUpdated = MutableLiveData<Unit>()

    /** Marks the listed wallpapers whose unlock was saved, then has the list redrawn. */
    fun updateItems(items: ArrayList<Item>) {
        // Only wallpaper rows are marked, and other rows are skipped. The list is changed in
        // place.
        items.forEach { if (it is WallpaperItem) UnlockedWallpapers.mark(it.wallpaper) }
        // Unit serves only as a signal that the items changed.
        itemsUpdated.value = Unit
    }
}

/** A wallpaper takes one column; every other row the whole width. */
class WallpaperSpanSizeLookup(private val fragment: WallpaperFragment, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * The position must be valid in fragment.items. Any row that is not a wallpaper spans all
     * columns.
     */
    override fun getSpanSize(position: Int) = if (fragment.items[position] is WallpaperItem) 1 else spanCount
}

/** Loads the next page when the list cannot scroll further down, also after a layout that leaves it short. */
class WallpaperScrollListener(private val fragment: WallpaperFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Direction 1 means down. This also fires after a layout (dx and dy 0), so a list too
        // short to scroll asks for more. It can call loadData repeatedly while at the end.
        if (!recyclerView.canScrollVertically(1)) {
            fragment.loadData()
        }
    }
}

/** A wallpaper's thumbnail, with the lock shown while it is locked. */
class WallpaperItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbView: ImageView = view.findViewById(R.id.wallpaperIV)
    val lockView: View = view.findViewById(R.id.lockIV)

    fun bind(wallpaper: Wallpaper) {
        // The placeholder shows until the thumbnail loads. Loading through itemView ties the
        // request to the view.
        Glide.with(itemView).load(wallpaper.thumbUrl).placeholder(R.drawable.promotion_keyboard_placeholder).into(thumbView)
        // GONE, so an unlocked thumbnail leaves no space for the lock.
        lockView.visibility = if (isLocked(wallpaper)) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup) = WallpaperItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.more_wallpaper_item, parent, false))
    }
}
