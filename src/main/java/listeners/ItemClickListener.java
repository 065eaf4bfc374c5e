package listeners;

import android.view.View;

import com.bralerix.data.model.ThemeItem;

import app.lanrolor.AbstractThemeViewHolder;

/**
 * Click listeners that hand an item to their target, one class, told apart by the case id.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object target;
    private final Object item;
    private final int caseId;

    /**
     * The target and item types must match the case; case 1 casts them to AbstractThemeViewHolder
     * and ThemeItem.
     */
    public ItemClickListener(Object target, Object item, int caseId) {
        this.target = target;
        this.item = item;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 1:
                // A theme of the grid: its holder's click function gets the theme.
                ((AbstractThemeViewHolder) target).onItemClick.invoke((ThemeItem) item);
                break;
            default:
                // Clicks of any other case are ignored.
                break;
        }
    }
}
