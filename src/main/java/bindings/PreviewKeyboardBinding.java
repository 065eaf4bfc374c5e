/*
 * Holds the views of the keyboard preview row: the constraint root, the preview view, the apply
 * control and the stripe frame.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/** Binding of preview_keyboard_item. */
public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;
    public final FrameLayout stripeView;

    /**
     * Stores the views in the order they are given; none is looked up here, so the caller must
     * pass each one.
     */
    public PreviewKeyboardBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, RippleTextView applyV,
            FrameLayout stripeView) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
