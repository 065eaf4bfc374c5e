package entrybase;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import presenter.BasePresenter;

/**
 * Presenter of one entry of the keyboard's toolbar, bound with the entry's model.
 */
public class EntryPresenter extends BasePresenter {
    public EntryPresenter(int type) {
    }

    @Override
    public void bindData(Object data) {
        // The data must be an EntryModel or null; anything else throws ClassCastException.
        bind((EntryModel) data);
    }

    public void bind(EntryModel entryModel) {
    }
}
