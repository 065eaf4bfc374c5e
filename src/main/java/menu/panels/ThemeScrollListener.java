package menu.panels;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a theme row; the rows load all their cards at once, so scrolling needs no
 * work.
 */
public class ThemeScrollListener extends RecyclerView.OnScrollListener {
}
