/*
 * A recycler row that shows themes in a horizontally scrolling list. The constructor makes one
 * MoreAppsAdapter for each row and hands it the item click callback. It then attaches that
 * adapter, with a horizontal LinearLayoutManager, to the binding's inner RecyclerView. Callers
 * reach the row's list through the public moreAppsAdapter.
 */
package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import app.lanrolor.MoreAppsAdapter;
import bindings.CustomizeListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row holding a horizontal list of themes. */
public final class CustomizeListViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();

    public final MoreAppsAdapter moreAppsAdapter;

    public CustomizeListViewHolder(CustomizeListBinding binding, Function1<? super ThemeItem, Unit> onItemClick) {
        super(binding.root);
        moreAppsAdapter = new MoreAppsAdapter(onItemClick);
        // With reverseLayout false, the first theme sits at the start edge of the row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.root.getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(moreAppsAdapter);
    }

    public static final class Companion {
    }
}
