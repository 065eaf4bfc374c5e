/*
 * Builds tab custom views from a layout whose root is a text view, and holds the shared tab text
 * sizes and lazily resolved colors used by TabTextStyler.
 */
package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * Custom TabView factory
 *
 */
public final class TabViewFactory {

    /**
     * The selected and normal sizes are equal, both 14sp.
     */
    public static final Pair<Float, Float> textSizePair = new Pair<>(14f, 14f);
    /**
     * The colors are computed by TabColorsProvider on the first getTextColors call and then cached
     * for the life of the process.
     */
    public static final Lazy<Pair<Integer, Integer>> textColorsLazy =
            (Lazy<Pair<Integer, Integer>>) LazyKt.lazy(TabColorsProvider.instance);

    public static View createTabView(Context context, CharSequence text) {
        // The view is inflated with no parent; the layout root must be an AppCompatTextView, or
        // the cast below throws.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tab_text_view, null, false);
        Objects.requireNonNull(rootView, "rootView");
        final TextView textView = (AppCompatTextView) rootView;
        textView.setText(text);

        return textView;
    }

    public static Pair<Integer, Integer> getTextColors() {
        return textColorsLazy.getValue();
    }
}
