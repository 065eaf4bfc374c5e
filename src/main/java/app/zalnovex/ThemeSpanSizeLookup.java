package app.zalnovex;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.ThemeItem;

/** A theme takes one column of the page's grid; every other row spans both. */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ZalnoVexFragment fragment;

    public ThemeSpanSizeLookup(ZalnoVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Every row that is not a ThemeItem spans 2 columns: titles, ads, loading and customize
        // rows.
        return fragment.adapter.items.get(position) instanceof ThemeItem ? 1 : 2;
    }
}
