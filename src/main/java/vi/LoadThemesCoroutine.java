/*
 * A coroutine body, written as the Function2 that a coroutine builder takes. It asks the try-out
 * activity's view model to load its theme list and then returns Unit straight away, so the body
 * never suspends.
 */
package vi;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the try-out screen's theme list.
 */
public final class LoadThemesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public LoadThemesCoroutine(TryoutKeyboardActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.getViewModel().loadThemes();
        return Unit.INSTANCE;
    }
}
