/*
 * Backs a keyboard menu list whose items are either action items or font items. Action items bind
 * themselves and get a click listener. Font items show their preview text colored by the current
 * theme: a theme titled "Wind" uses its "colorSuggested" color, any other uses white. The applied
 * font, matched by preview text, gets a selected background and marker. The theme title is read
 * once in the constructor, so a theme change after that is not picked up by this adapter. Rows are
 * inflated with LatinIME.instance, so the input method service must be running when views are
 * created.
 */
package app.zallerio;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;

import java.util.List;

import theme.ThemeManager;

import util.ActivityUtils;

import common.CoolFontManager;

import holder.MenuItemViewHolder;

public class ZalleRioMenuAdapter extends RecyclerView.Adapter {

    public final List<Item> items;
    /**
     * Current theme title cached at construction; compared against "Wind" on every bind.
     */
    public final String style;

    public final String title;

    public ZalleRioMenuAdapter(List<Item> items, String title) {
        this.items = items;
        this.title = title;
        this.style = ThemeManager.instance.currentTheme.title;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // Every holder is a MenuItemViewHolder because onCreateViewHolder creates no other type.
        final MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        final Item item = this.items.get(i);

        if (item instanceof ZalleRioActionItem) {
            ZalleRioActionItem actionItem = (ZalleRioActionItem) item;
            actionItem.bind(itemHolder);
            itemHolder.itemView.setOnClickListener(new ActionItemClickListener(this, actionItem, itemHolder));
        }

        // An item of neither type gets no binding and no click listener.
        if (item instanceof ZalleRioItem) {
            ZalleRioItem zalleRioItem = (ZalleRioItem) item;
            // Holders are shared between both item kinds. A font row must therefore show the font
            // view and hide the action views left over from a previous action-item bind.
            itemHolder.fontView.setVisibility(View.VISIBLE);
            itemHolder.actionTextView.setVisibility(View.GONE);
            itemHolder.actionIconView.setVisibility(View.GONE);
            ZalleRioResouce zalleRioResouce = zalleRioItem.getZalleRioResouce();
            // 0 is passed as the fallback color for when the theme gives no value for this key.
            int suggestedColor = ThemeManager.instance.getColor("colorSuggested", 0);

            if ("Wind".equals(style)) {
                itemHolder.fontView.setTextColor(suggestedColor);
            } else {
                itemHolder.fontView.setTextColor(Color.WHITE);
            }

            if (zalleRioResouce != null) {
                itemHolder.fontView.setText(zalleRioResouce.getPreview());
                ZalleRioResouce appliedFont = CoolFontManager.getInstance().getAppliedFont();
                // Matches on preview text rather than equals. An applied font with an empty or
                // null preview never marks any row as selected.
                if (appliedFont != null && !TextUtils.isEmpty(appliedFont.mPreview) && appliedFont.mPreview.equals(zalleRioResouce.mPreview)) {
                    itemHolder.selectedView.setVisibility(View.VISIBLE);
                    itemHolder.fontView.setBackgroundResource(R.drawable.btn_zallerio_menu_selected);
                } else {
                    // Both branches set the background and selectedView visibility, so a recycled
                    // row never keeps a stale selection.
                    itemHolder.fontView.setBackgroundResource(R.drawable.btn_zallerio_menu_unselected);
                    // The stroke is changed on the drawable just installed by
                    // setBackgroundResource. A background that is not a GradientDrawable keeps its
                    // own outline.
                    Drawable background = itemHolder.fontView.getBackground();
                    if (background instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable) background;
                        if ("Wind".equals(style)) {
                            // 1dp outline in the same color as the text, so outline and label
                            // match the theme.
                            gradientDrawable.setStroke(ActivityUtils.dpToPx(itemHolder.fontView.getContext(), 1.0f), suggestedColor);
                        } else {
                            gradientDrawable.setStroke(ActivityUtils.dpToPx(itemHolder.fontView.getContext(), 1.0f), Color.WHITE);
                        }
                    }

                    itemHolder.selectedView.setVisibility(View.GONE);
                }
            }

            // The listener is attached even when the item has no resource, in which case it is
            // handed null.
            itemHolder.itemView.setOnClickListener(new FontItemClickListener(this, zalleRioResouce, itemHolder));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates from the input method service's context rather than the parent's.
        return new MenuItemViewHolder(LayoutInflater.from(LatinIME.instance).inflate(R.layout.menu_zallerio_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        return this.items == null ? 0 : this.items.size();
    }

    public void onDataChanged() {
        throw null;
    }

    public void onFontSelected(ZalleRioResouce zalleRioResouce) {
        throw null;
    }
}
