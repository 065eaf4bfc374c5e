/*
 * Holds the views of the horizontal list, which its caller builds; getRoot returns the root as its
 * own list type.
 */
package bindings;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/** Binding of theme_customize_item, whose root is the list. */
public final class CustomizeListBinding implements ViewBinding {
    public final HorizontalRecyclerView root;
    public final HorizontalRecyclerView recyclerView;

    public CustomizeListBinding(HorizontalRecyclerView root, HorizontalRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public HorizontalRecyclerView getRoot() {
        return root;
    }
}
