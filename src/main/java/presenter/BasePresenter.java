package presenter;

import android.view.View;

/**
 * Presents data in a view: attached to its view once, then bound with data and released when the
 * view goes away.
 */
public class BasePresenter {
    public View itemView;
    public ViewAccessor viewAccessor;

    public BasePresenter() {
    }

    /**
     * Must be called before viewAccessor is used; a second call replaces both the view and the
     * accessor.
     */
    public BasePresenter attach(View itemView) {
        this.itemView = itemView;
        viewAccessor = new ViewAccessor(itemView);
        return this;
    }

    public void bindData(Object data) {
    }

    public void release() {
    }
}
