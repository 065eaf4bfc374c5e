/*
 * Wraps a Kotlin Function1 in a View.OnClickListener that passes the clicked view to it.
 * setOnClick replaces whatever listener the view had before.
 */
package click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners made from functions.
 */
public final class ClickListeners {

    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(new FunctionClickListener(onClick));
    }

    /** Calls its function with the clicked view. */
    public static final class FunctionClickListener implements View.OnClickListener {
        private final Function1<? super View, Unit> onClick;

        public FunctionClickListener(Function1<? super View, Unit> onClick) {
            this.onClick = onClick;
        }

        @Override
        public void onClick(View view) {
            // The Unit result is dropped, since onClick returns nothing.
            onClick.invoke(view);
        }
    }
}
