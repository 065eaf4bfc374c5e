/*
 * Holds the views of one font row of the keyboard menu, looked up once by id when the row is
 * created so that each bind can reuse them.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * Row of the keyboard menu's font list (layout menu_zallerio_item).
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView fontView;
    /**
     * Typed as plain View, so without a cast only View methods, such as visibility, reach these
     * views.
     */
    public final View actionTextView;
    public final View actionIconView;
    public final View selectedView;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        fontView = itemView.findViewById(R.id.font_view);
        actionTextView = itemView.findViewById(R.id.action_text);
        actionIconView = itemView.findViewById(R.id.action_icon);
        selectedView = itemView.findViewById(R.id.selected_view);
    }
}
