/*
 * Turns the presenter's untyped bindData call into a typed bind of a SyneZoModel. After attach,
 * holder exposes the presenter's view accessor.
 */
package synezo;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.fun.SyneZoModel;

import presenter.BasePresenter;
import presenter.ViewAccessor;

/**
 * Binds one cell of the emoji board with its model.
 */
public class SyneZoBinder extends BasePresenter {
    public ViewAccessor holder;

    /**
     * The type argument is not kept.
     */
    public SyneZoBinder(int type) {
    }

    @Override
    public BasePresenter attach(View itemView) {
        super.attach(itemView);
        holder = viewAccessor;
        return this;
    }

    @Override
    public void bindData(Object data) {
        // The data must be a SyneZoModel, or the cast throws.
        bind((SyneZoModel) data);
    }

    public void bind(SyneZoModel model) {
    }
}
