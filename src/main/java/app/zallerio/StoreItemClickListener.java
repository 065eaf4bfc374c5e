/*
 * Adds the clicked store font through CoolFontManager, then asks the store adapter to refresh
 * which rows show as added.
 */
package app.zallerio;

import android.view.View;

import com.bralerix.zallerio.model.ZalleRioResouce;

import common.CoolFontManager;

/**
 * Store row click: adds the font to the user's fonts.
 */
final class StoreItemClickListener implements View.OnClickListener {
    private final ZalleRioStoreAdapter adapter;
    private final ZalleRioResouce resouce;

    StoreItemClickListener(ZalleRioStoreAdapter adapter, ZalleRioResouce resouce) {
        this.adapter = adapter;
        this.resouce = resouce;
    }

    @Override
    public void onClick(View view) {
        CoolFontManager.getInstance().addFont(resouce);
        // This runs after addFont so that the refresh sees the new font.
        adapter.refreshAddedState();
    }
}
