/*
 * Applies the row's font when its button is tapped, then redraws the download list.
 */
package app.zallerio;

import android.view.View;

import com.bralerix.zallerio.model.ZalleRioResouce;

import common.CoolFontManager;

/**
 * Download row's apply button: the font becomes the applied one.
 */
final class ApplyClickListener implements View.OnClickListener {
    private final ZalleRioDownloadAdapter adapter;
    private final ZalleRioResouce resouce;

    ApplyClickListener(ZalleRioDownloadAdapter adapter, ZalleRioResouce resouce) {
        this.adapter = adapter;
        this.resouce = resouce;
    }

    @Override
    public void onClick(View view) {
        CoolFontManager.getInstance().applyFont(resouce);
        // Every row is redrawn so the row of the font applied before also loses its applied state;
        // in CoolFontActivity this also triggers a refresh of both lists.
        adapter.notifyDataSetChanged();
    }
}
