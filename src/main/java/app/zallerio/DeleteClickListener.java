/*
 * Deletes one downloaded font through CoolFontManager and falls back to the default font when that
 * font was the applied one. It then drops the font from the download adapter's list.
 */
package app.zallerio;

import android.view.View;

import com.bralerix.zallerio.model.ZalleRioResouce;

import common.CoolFontManager;

/**
 * Download row's delete icon: removes the font; deleting the applied font applies Default.
 */
final class DeleteClickListener implements View.OnClickListener {
    private final ZalleRioDownloadAdapter adapter;
    /**
     * Holds the font that was applied when this listener was built; onClick compares against this
     * stored value, not against the manager.
     */
    private final ZalleRioResouce appliedFont;
    private final ZalleRioResouce resouce;

    DeleteClickListener(ZalleRioDownloadAdapter adapter, ZalleRioResouce appliedFont, ZalleRioResouce resouce) {
        this.adapter = adapter;
        this.appliedFont = appliedFont;
        this.resouce = resouce;
    }

    @Override
    public void onClick(View view) {
        CoolFontManager manager = CoolFontManager.getInstance();
        manager.deleteFont(resouce);
        if (resouce.equals(appliedFont)) {
            manager.applyFont(CoolFontManager.DEFAULT);
        }
        // Edits the adapter's list directly, then refreshes the whole list.
        adapter.resources.remove(resouce);
        adapter.notifyDataSetChanged();
    }
}
