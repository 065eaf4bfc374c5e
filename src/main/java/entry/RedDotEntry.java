/*
 * On each bind, attaches a click listener built from this presenter and the value 4, and hides the
 * red-dot view with INVISIBLE, so it keeps its layout space rather than collapsing.
 */
package entry;

import android.view.View;

import click.ThemeEntryOrWallpaperActionClickListener;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entrybase.EntryPresenter;

public final class RedDotEntry extends EntryPresenter {
    public RedDotEntry() {
        super(1);
    }

    public final ThemeEntryOrWallpaperActionClickListener hideRedDotListener = new ThemeEntryOrWallpaperActionClickListener(this, 4);

    @Override
    public final void bind(EntryModel entryModel) {
        viewAccessor.setOnClickListener(hideRedDotListener);
        viewAccessor.find(R.id.entry_red_dot).setVisibility(View.INVISIBLE);
    }
}
