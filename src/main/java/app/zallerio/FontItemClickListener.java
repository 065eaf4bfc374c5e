package app.zallerio;

import android.view.View;

import com.bralerix.zallerio.model.ZalleRioResouce;

import holder.MenuItemViewHolder;

/**
 * A font row of the keyboard menu: the font is chosen, then the list refreshes.
 */
final class FontItemClickListener implements View.OnClickListener {
    private final ZalleRioMenuAdapter adapter;
    private final ZalleRioResouce resouce;

    FontItemClickListener(ZalleRioMenuAdapter adapter, ZalleRioResouce resouce, MenuItemViewHolder holder) {
        this.adapter = adapter;
        this.resouce = resouce;
    }

    @Override
    public void onClick(View view) {
        // Order matters: the refill runs after the font is applied and both boards have been
        // hidden.
        adapter.onFontSelected(resouce);
        adapter.onDataChanged();
    }
}
