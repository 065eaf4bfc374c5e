/*
 * Styles a set of suggestion TextViews whose ids arrive as the bound data: each gets the theme's
 * suggested colour, one shared touch listener and a text size read from resources.
 */
package entry;

import android.util.TypedValue;
import android.widget.TextView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;

import presenter.BasePresenter;
import theme.ThemeManager;

public final class SuggestionTextEntry extends BasePresenter {
    public SuggestionTouchListener touchListener;

    public SuggestionTextEntry() {
        touchListener = new SuggestionTouchListener();
    }

    @Override
    public final void bindData(Object data) {
        ArrayList<Integer> viewIds = (ArrayList<Integer>) data;
        // getDimensionPixelSize already yields pixels, so setTextSize uses COMPLEX_UNIT_PX to
        // avoid scaling the value a second time.
        float textSize = itemView.getResources().getDimensionPixelSize(R.dimen.suggestion_text_size);
        int suggested = ThemeManager.Companion.instance.getThemeColor("colorSuggested", 0);
        for (Integer id: viewIds) {
            TextView text = (TextView) viewAccessor.find(id).view;
            text.setTextColor(suggested);
            text.setOnTouchListener(touchListener);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    public final void release() {

    }
}
