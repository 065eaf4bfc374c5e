/*
 * A click listener shared by the wallpaper list's rows, with the action chosen by a case id. For
 * case 0 it reads the row's current position from its holder and takes that item from the
 * adapter's list. When the item is a WallpaperItem and onWallpaperClick is set, it passes the
 * item's wallpaper to that handler. Other ids do nothing.
 */
package wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

/**
 * Click listeners of the wallpaper list's rows, told apart by the case id.
 */
final class MoreWallpaperClickListener implements View.OnClickListener {
    private final WallpaperListAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final int caseId;

    MoreWallpaperClickListener(WallpaperListAdapter adapter, RecyclerView.ViewHolder holder, int caseId) {
        this.adapter = adapter;
        this.holder = holder;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                // A wallpaper tapped: the adapter's handler gets it.
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION means the holder is not bound to an item at this moment, so no item
                // is looked up and the click is dropped.
                Item item = position == RecyclerView.NO_POSITION ? null : adapter.items.get(position);
                // Rows that hold anything other than a wallpaper, such as full-width rows, fall
                // through here without a call.
                if (item instanceof WallpaperItem && adapter.onWallpaperClick != null) {
                    adapter.onWallpaperClick.invoke(((WallpaperItem) item).getWallpaper());
                }
                break;
            }
            default:
                break;
        }
    }
}
