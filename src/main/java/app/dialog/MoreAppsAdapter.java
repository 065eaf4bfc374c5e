/*
 * Adapts a mixed list of theme entries and native ad entries for a RecyclerView. getItemViewType
 * returns a layout resource id as the view type, onCreateViewHolder maps that id back to an
 * AppItemViewHolder or a NativeAdHolder, and onBindViewHolder pairs each holder with the matching
 * item kind. A theme holder remembers the ThemeItem it shows, so a tap can pass that item to the
 * handler given to the constructor.
 */
package app.dialog;

import holders.NativeAdHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import databinding.ExitAppAppsItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import click.ClickListeners;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, not copied; getItemCount and every position lookup read this list
     * directly.
     */
    public final List<Item> items;

    public final Function1<ThemeItem, Unit> clickHandler;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int index) {
        // Any Item that is not a ThemeItem counts as an ad, e.g. items [ThemeItem, NativeAdItem]
        // yield types [exit_app_apps_item, native_ad_item].
        if (items.get(index) instanceof ThemeItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final Item value = this.items.get(position);
        // Holder and item kinds are checked together; a mismatched pair leaves the holder's views
        // unchanged.
        if (viewHolder instanceof AppItemViewHolder && value instanceof ThemeItem) {
            final AppItemViewHolder appItemViewHolder = (AppItemViewHolder)viewHolder;
            final ThemeItem themeItem = (ThemeItem)value;
            // Recorded on every bind so a tap reports the item currently shown, not one from
            // before the holder was recycled.
            appItemViewHolder.theme = themeItem;
            final Theme theme = themeItem.getTheme();
            // The radius is a pixel dimension applied by Glide's RoundedCorners transform; the
            // placeholder shows until the thumbnail loads.
            final int cornerRadius = appItemViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(appItemViewHolder.itemView.getContext()).load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCorners(cornerRadius)).into(appItemViewHolder.binding.previewIV);
        }
        else if (viewHolder instanceof NativeAdHolder && value instanceof NativeAdItem) {
            ((NativeAdHolder)viewHolder).bind(((NativeAdItem)value).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        if (viewType == R.layout.exit_app_apps_item) {
            final AppItemViewHolder.ViewHolderFactory factory = AppItemViewHolder.FACTORY;
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exit_app_apps_item, viewGroup, false);
            int id = R.id.nameTV;
            // nameTV must exist even though the binding keeps only the preview image; id tracks
            // the lookup in progress so the exception names whichever view is missing.
            if ((TextView)ViewBindings.findChildViewById(view, R.id.nameTV) != null) {
                id = R.id.previewIV;
                final ImageView previewView = (ImageView)ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewView != null) {
                    final ExitAppAppsItemBinding binding = new ExitAppAppsItemBinding((RatioFrameLayout)view, previewView);
                    return new AppItemViewHolder(binding, clickHandler);
                }
            }
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Every view type other than the theme layout id gets an ad holder.
        return NativeAdHolder.Companion.create(viewGroup);
    }

    public MoreAppsAdapter(final List<? extends Item> items, final Function1<? super ThemeItem, Unit> clickHandler) {
        this.items = (List<Item>)items;
        this.clickHandler = (Function1<ThemeItem, Unit>)clickHandler;
    }

    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {
        public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

        /**
         * Null until the first bind; a tap before then does nothing.
         */
        public ThemeItem theme;

        public final ExitAppAppsItemBinding binding;

        public final Function1<ThemeItem, Unit> onItemClick;

        public AppItemViewHolder(final ExitAppAppsItemBinding binding, final Function1<? super ThemeItem, Unit> onItemClick) {
            super(binding.root);
            this.binding = binding;
            this.onItemClick = (Function1<ThemeItem, Unit>)onItemClick;
            // With a null handler no click listener is installed here.
            if (onItemClick != null) {
                this.itemView.setOnClickListener(new ClickListeners.FunctionClickListener(new ItemClickFunction()));
            }
        }

        final class ItemClickFunction extends Lambda implements Function1 {
            ItemClickFunction() {
                super(1);
            }

            @Override
            public final Object invoke(final Object o) {
                // Reads theme at click time instead of capturing it, so a recycled holder reports
                // its current item.
                final AppItemViewHolder holder = AppItemViewHolder.this;
                final ThemeItem theme = holder.theme;
                if (theme != null) {
                    holder.onItemClick.invoke(theme);
                }
                return Unit.INSTANCE;
            }
        }

        public static final class ViewHolderFactory {
            public ViewHolderFactory() {
            }
        }
    }
}
