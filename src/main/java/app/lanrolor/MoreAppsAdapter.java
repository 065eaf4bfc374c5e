/*
 * Adapter for a flat list of ThemeItems. Every row is inflated from more_apps_item and wrapped in
 * a MoreAppsItemViewHolder. The list lives in themes, which owners fill directly and then notify;
 * ThemeStoreAdapter clears and refills it on each bind of a customize row. getItemCount and
 * onBindViewHolder read the list by position. Every holder created gets the one onItemClick
 * callback passed to the constructor.
 */
package app.lanrolor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.ThemeItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import bindings.MoreAppsItemBinding;

import kotlin.jvm.functions.Function1;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every holder this adapter creates; it is read when each holder is built.
     */
    public final Function1 onItemClick;
    /**
     * Raw, mutable list that owners change in place. Whoever changes it must call a notify method
     * afterwards, or the count and positions go stale.
     */
    public final ArrayList themes;

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbstractThemeViewHolder abstractThemeViewHolder = (AbstractThemeViewHolder)holder;
        Intrinsics.checkNotNullParameter(abstractThemeViewHolder, "holder");
        // position must be a valid index into themes, which holds as long as the list was not
        // changed without notifying.
        ThemeItem themeItem = (ThemeItem)this.themes.get(position);
        Intrinsics.checkNotNullExpressionValue(themeItem, "themes[position]");
        abstractThemeViewHolder.bind(themeItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function1 function1 = this.onItemClick;
        // Fails at holder creation, not at click time, if the adapter was built with a null
        // callback.
        Intrinsics.checkNotNullParameter(function1, "itemClick");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception points at
        // the first one that is absent. For example, if nameTV is found but previewIV is not, the
        // message names previewIV.
        int missingId = R.id.nameTV;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.nameTV);
        if(textView != null) {
            missingId = R.id.previewIV;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.previewIV);
            if(imageView != null) {
                MoreAppsItemBinding binding = new MoreAppsItemBinding((FrameLayout)view, textView, imageView);
                // The binding keeps the root, the name text and the preview image. The holder
                // receives the shared click callback.
                return new MoreAppsItemViewHolder(binding, function1);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when the inflated layout lacks nameTV or previewIV.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MoreAppsAdapter(Function1<? super ThemeItem, Unit> function1) {
        this.onItemClick = function1;
        this.themes = new ArrayList();
    }
}
