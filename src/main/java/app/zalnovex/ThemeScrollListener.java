package app.zalnovex;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

/** Loads the page's next themes, and an ad for them, once the list is scrolled near its end. */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Counted in adapter items, not grid rows.
     */
    private static final int PRELOAD_ROWS = 4;

    private final ZalnoVexFragment fragment;

    public ThemeScrollListener(ZalnoVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The list must use a GridLayoutManager; any other layout manager throws here.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls trigger a load. With 40 items, loading starts once position 36 is
        // visible.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - PRELOAD_ROWS) {
            AdManager.instance.load(fragment.requireActivity(), "native", null);
            fragment.getViewModel().load();
        }
    }
}
