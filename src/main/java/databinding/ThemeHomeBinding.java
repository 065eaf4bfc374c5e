/*
 * Holds the views of the theme home fragment, a recycler list and a status page view over a
 * FrameLayout root given by the caller; getRoot returns that frame.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/** Binding of fragment_theme_home. */
public final class ThemeHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    public ThemeHomeBinding(FrameLayout root, RecyclerView recyclerList, StatusPageView statusPage) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
