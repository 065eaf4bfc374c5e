/*
 * Shows a horizontal list of cards in the quick-theme panel, where each item is either an
 * ActionItem or a KeyboardThemeItem; any other item type would fail the cast in onBindViewHolder.
 * Each card is a plain ImageView sized in onCreateViewHolder and filled again at each bind. A
 * theme card applies its theme and rebuilds the keyboard view. The static launch method closes
 * both the quick-theme board and the menu board after starting its screen.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;

import app.zalnovex.KeyboardHomeActivity;
import boards.BoardManager;
import boards.BoardType;
import menu.panels.ThemePanel;
import theme.ThemeManager;
import util.ActivityUtils;

/**
 * A row of theme cards in the quick-theme panel: an action card runs its action, a theme card
 * applies its theme to the keyboard.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThemePanel panel;
    /**
     * A raw list holding only ActionItem or KeyboardThemeItem objects; the adapter reads it by
     * position and never copies it.
     */
    public final ArrayList items;
    public final LatinIME ime;

    public ThemeAdapter(ThemePanel panel, ArrayList items, LatinIME ime) {
        this.panel = panel;
        this.items = items;
        this.ime = ime;
    }

    /** Opens the app's theme store, or the given screen, from the keyboard and closes the menu. */
    public static void launch(ThemePanel panel, String item, Intent intent) {
        ThemePanel.logClick(panel, item);
        Context context = panel.context;
        // FLAG_ACTIVITY_NEW_TASK is required because the panel's context is not an Activity, and
        // Android refuses such a start without a new task.
        context.startActivity((intent != null ? intent : new Intent(context, KeyboardHomeActivity.class))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BoardManager.hideBoard(BoardType.BOARD_QUICK_THEME);
        BoardManager.hideBoard(BoardType.BOARD_MENU);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView card = new ImageView(parent.getContext());
        int width = ActivityUtils.dpToPx(parent.getContext(), 96f);
        int margin = ActivityUtils.dpToPx(parent.getContext(), 4f);
        // The height is two thirds of the width, so at a density of 2 a card is 192 by 128 pixels
        // with an 8-pixel margin on every side.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width * 2 / 3);
        params.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(params);
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView card = (ImageView) holder.itemView;
        Object item = items.get(position);
        if (item instanceof ActionItem) {
            ActionItem action = (ActionItem) item;
            if (action.bgIsColor) {
                card.setBackground(new ColorDrawable(card.getContext().getColor(action.bgRes)));
            } else {
                card.setBackgroundResource(action.bgRes);
            }
            // Cards are recycled between both kinds, so each branch sets its own background, scale
            // type and image.
            card.setScaleType(ImageView.ScaleType.CENTER);
            card.setImageResource(action.iconRes);
            card.setOnClickListener(v -> action.action.run());
        } else {
            KeyboardThemeItem theme = (KeyboardThemeItem) item;
            // The background is cleared so a color left by an action card does not show around the
            // cropped preview.
            card.setBackground(null);
            card.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.setImageDrawable(theme.theme.getPreviewDrawable("keyboard_preview"));
            card.setContentDescription(theme.theme.title);
            card.setOnClickListener(v -> {
                ThemePanel.logClick(panel, "theme");
                ThemeManager.instance.applyTheme(theme.theme);
                // The input view is rebuilt so the new theme shows at once instead of on the next
                // keyboard open.
                ime.rebuildInputView();
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
