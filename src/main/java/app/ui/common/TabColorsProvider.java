/*
 * Supplies a pair of tab text colors, selected first and normal second, read from the application
 * context. The shared instance is wrapped by TabViewFactory's lazy value, so the colors are
 * resolved once, on first use.
 */
package app.ui.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.metal.black.color.R;

import appcontext.AppContextHolder;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabColorsProvider extends Lambda implements Function0 {
    public static final TabColorsProvider instance = new TabColorsProvider();

    public TabColorsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The holder must already hold a context when invoke runs, or the color lookup fails.
        final Context context = AppContextHolder.getInstance().getContext();

        return new Pair<>(
                ContextCompat.getColor(context, R.color.tab_text_selected_color),
                ContextCompat.getColor(context, R.color.tab_text_normal_color)
        );
    }
}
