/*
 * Feeds a load-more list of store fonts. Each row shows a font's preview and an Add or Added label
 * taken from that font's own added flag. refreshAddedState recomputes those flags from
 * CoolFontManager's list of added fonts and then redraws the list. A click anywhere on a row goes
 * to a listener that captures that row's resource.
 */
package app.zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.CoolFontManager;

import holder.CoolFontViewHolder;

public final class ZalleRioStoreAdapter extends AutoMoreRecyclerView.LoadMoreAdapter {
    public final String addText;
    public final String addedText;
    public final Context context;
    /**
     * Raw list whose elements are read back as ZalleRioResouce with casts.
     */
    public final ArrayList resources;

    public ZalleRioStoreAdapter(Context context) {
        this.context = context;
        this.resources = new ArrayList();
        this.addText = "Add";
        this.addedText = "Added";
    }

    @Override
    public final int getDataItemCount() {
        return this.resources.size();
    }

    @Override
    public final void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (this.resources != null && i <= this.resources.size()) {
            ZalleRioResouce zalleRioResouce = (ZalleRioResouce) this.resources.get(i);
            CoolFontViewHolder zalleRioViewHolder = (CoolFontViewHolder) viewHolder;
            zalleRioViewHolder.previewView.setText(zalleRioResouce.getPreview());
            // Relies on the flag already on the resource. It only matches CoolFontManager after
            // refreshAddedState has run.
            if (zalleRioResouce.isAdded()) {
                zalleRioViewHolder.actionView.setText(this.addedText);
                zalleRioViewHolder.actionView.setBackgroundResource(R.drawable.sticker2_store_added_btn_bg);
            } else {
                zalleRioViewHolder.actionView.setText(this.addText);
                zalleRioViewHolder.actionView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.sticker2_store_add_btn_bg));
            }
            // The whole row is clickable, not only the action label.
            zalleRioViewHolder.itemView.setOnClickListener(new StoreItemClickListener(this, zalleRioResouce));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new CoolFontViewHolder(layoutInflater.inflate(R.layout.sticker_store_zallerio, viewGroup, false));
    }

    public final void refreshAddedState() {
        // With an empty list nothing is recomputed, but the list is still redrawn below.
        if (!resources.isEmpty()) {
            List addedFonts = CoolFontManager.getInstance().getAddedFonts();
            // With no added fonts, every row is cleared to not added. With added fonts [A] and
            // resources [A, B], A becomes added and B does not.
            if (!addedFonts.isEmpty()) {
                for (ZalleRioResouce next : (ArrayList<ZalleRioResouce>)resources) {
                    // contains() compares with equals(), so whether a font matches depends on how
                    // ZalleRioResouce defines equality.
                    next.setAdded(addedFonts.contains(next));
                }
            } else {
                for (ZalleRioResouce next2 : (ArrayList<ZalleRioResouce>) resources) {
                    next2.setAdded(false);
                }
            }
        }
        // Always called, so a refresh redraws even when no flags changed.
        notifyDataSetChanged();
    }
}
