package entry;

import android.view.View;
import android.view.ViewGroup;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import presenter.BasePresenter;

/**
 * The keyboard's toolbar row: creates its entries and suggestion strip in the row and binds them.
 */
public final class KeyboardToolbar {
    public final List<BasePresenter> presenters = new ArrayList<>();

    public KeyboardToolbar(ViewGroup row) {
        // Inflates into the row itself, so the ids looked up below are found in it.
        View.inflate(row.getContext(), R.layout.keyboard_toolbar_entries, row);
        add(new ColorTintEntry(), row.findViewById(R.id.toolbar_menu), new EntryModel(null, R.string.toolbar_menu));
        add(new RedDotEntry(), row.findViewById(R.id.toolbar_theme), new EntryModel(null, R.string.toolbar_theme));
        // The suggestion strip is bound with the ids of its three slots, not an entry model.
        add(new SuggestionTextEntry(), row.findViewById(R.id.toolbar_suggestions),
                new ArrayList<>(Arrays.asList(R.id.suggestion_left, R.id.suggestion_center, R.id.suggestion_right)));
        EntryModel sticker = new EntryModel(null, R.string.toolbar_sticker);
        // The theme may draw this entry; while it does not, the remote sticker icon may show over it.
        sticker.themeImageName = "toolbar_sticker";
        add(new StickerEntry(), row.findViewById(R.id.toolbar_sticker), sticker);
        // The search entry is bound with no data.
        add(new SearchEntry(), row.findViewById(R.id.toolbar_search), null);
    }

    private void add(BasePresenter presenter, View view, Object data) {
        // Attaching comes first, so the presenter has its view when the data arrives.
        presenter.attach(view).bindData(data);
        presenters.add(presenter);
    }

    /**
     * The presenters stay in the list, so a second call releases them again.
     */
    public void release() {
        for (BasePresenter presenter : presenters) {
            presenter.release();
        }
    }
}
