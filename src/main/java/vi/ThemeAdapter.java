/*
 * A RecyclerView adapter that lists themes as rows with an icon and a title. setThemes replaces
 * the whole backing list and redraws every row. onCreateViewHolder inflates tryout_theme_item, and
 * Holder looks up its two views once. As a result, onBindViewHolder only sets the icon drawable
 * and title of the theme at that position.
 */
package vi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeInfo;

/**
 * Rows of themes with their icon and title.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final List<ThemeInfo> themes = new ArrayList<>();

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show up here. An empty list clears all rows.
     */
    public void setThemes(List<ThemeInfo> list) {
        themes.clear();
        themes.addAll(list);
        // Every row is redrawn because the replacement is not diffed against the old entries.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tryout_theme_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeInfo theme = themes.get(position);
        holder.iconView.setImageDrawable(theme.getIconDrawable());
        holder.titleView.setText(theme.title);
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivThemeIcon);
            titleView = view.findViewById(R.id.tvThemeTitle);
        }
    }
}
