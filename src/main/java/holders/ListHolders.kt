package holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.TitleItem
import com.ikeyboard.theme.metal.black.color.R

/**
 * attachToRoot is false because the RecyclerView adds the row itself; the parent still supplies
 * the layout params.
 */
private fun inflate(parent: ViewGroup, layout: Int): View =
    LayoutInflater.from(parent.context).inflate(layout, parent, false)

/** The load-more row at the end of a list. */
class LoadingHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = LoadingHolder(inflate(parent, R.layout.loading_item))
    }
}

/** A section title row. */
class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: TitleItem) {
        (itemView as TextView).text = item.title
    }

    companion object {
        fun create(parent: ViewGroup) = TitleHolder(inflate(parent, R.layout.title_item))
    }
}

/** An ad slot with no ad, or a row of a kind the list does not know. */
class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup) = PlaceholderHolder(inflate(parent, R.layout.ad_placeholder_item))
    }
}
