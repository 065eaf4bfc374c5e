/*
 * Keeps direct references to the views of the try-out keyboard layout, so callers reach them as
 * fields. inflate builds the layout, and the constructor looks each view up once by id from the
 * root it is given.
 */
package qf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.ikeyboard.theme.metal.black.color.R;

/**
 * Views of activity_tryout_keyboard.
 */
public final class ActivityTryoutKeyboardBinding implements ViewBinding {
    /**
     * keyboardParent is the layout root itself, and it is what getRoot returns.
     */
    public final ConstraintLayout keyboardParent;
    public final TryToolBarLayout toolBar;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerList;
    public final FrameLayout flPreview;
    public final KeyboardPreviewView keyboardPreview;
    public final AppCompatTextView tvActivate;
    public final AppCompatEditText etKeyboardTry;

    /**
     * Each lookup searches the root's view tree by id. An id absent from the layout leaves its
     * field null. A view whose class differs from the field's type makes the implied cast throw
     * here.
     */
    public ActivityTryoutKeyboardBinding(ConstraintLayout root) {
        keyboardParent = root;
        toolBar = root.findViewById(R.id.toolBar);
        adContainer = root.findViewById(R.id.adContainer);
        recyclerList = root.findViewById(R.id.recyclerList);
        flPreview = root.findViewById(R.id.flPreview);
        keyboardPreview = root.findViewById(R.id.keyboardPreview);
        tvActivate = root.findViewById(R.id.tvActivate);
        etKeyboardTry = root.findViewById(R.id.etKeyboardTry);
    }

    public static ActivityTryoutKeyboardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the inflater returns the layout's own root, which
        // must be a ConstraintLayout for this cast. Its layout parameters only take effect once it
        // is added to a parent.
        return new ActivityTryoutKeyboardBinding((ConstraintLayout) inflater.inflate(R.layout.activity_tryout_keyboard, null, false));
    }

    @Override
    public View getRoot() {
        return keyboardParent;
    }
}
