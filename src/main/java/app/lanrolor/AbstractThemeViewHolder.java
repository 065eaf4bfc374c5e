/*
 * Base holder for theme thumbnails. The constructor puts one click handler on the whole item view.
 * bind records the item and uses Glide to load its thumbnail into whichever ImageView the subclass
 * returns. The click handler reads boundItem at click time, so a recycled holder always reports
 * its latest item. Clicks before the first bind, or while the shared EMPTY item is bound, are
 * dropped. Subclasses that override bind must call super so boundItem stays current.
 */
package app.lanrolor;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import click.ClickListeners;

import kotlin.jvm.internal.Lambda;

public abstract class AbstractThemeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Written only by bind and read by the click handler, so it is null until the first bind.
     */
    public ThemeItem boundItem;

    public final Function1<ThemeItem, Unit> onItemClick;

    public AbstractThemeViewHolder(View view, Function1<? super ThemeItem, Unit> function1) {
        super(view);
        // The cast only narrows the wildcard type; the same callback object is stored.
        this.onItemClick = (Function1<ThemeItem, Unit>) function1;
        // Forwards clicks to the callback only once a real theme is bound.
        final class ThumbnailClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                AbstractThemeViewHolder holder = AbstractThemeViewHolder.this;
                ThemeItem item = holder.boundItem;
                // The EMPTY check uses !=, which compares references, so it only matches the
                // shared EMPTY instance; an equal but separate item would still be forwarded.
                if (item != null && item != ThemeItem.Companion.getEMPTY()) {
                    holder.onItemClick.invoke(item);
                }
                return Unit.INSTANCE;
            }

            public ThumbnailClickHandler() {
                super(1);
            }
        }
        final ThumbnailClickHandler thumbnailClickHandler = new ThumbnailClickHandler();
        view.setOnClickListener(new ClickListeners.FunctionClickListener(thumbnailClickHandler));
    }

    @CallSuper
    public void bind(ThemeItem themeItem) {
        boundItem = themeItem;
        final Theme theme = themeItem.getTheme();
        // The corner radius comes from a dimension resource, so the rounding scales with screen
        // density.
        int corner = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);

        // Glide shows the placeholder until the image arrives and then applies the rounded
        // corners. Because the target is the subclass's view, each bind replaces whatever the
        // previous item loaded there.
        Glide.with(itemView.getContext())
                .load(theme.getThumbUrl())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .transform(new RoundedCorners(corner))
                .into(getThumbnailView());
    }

    /**
     * Called on every bind, so it should return the same view each time.
     */
    public abstract ImageView getThumbnailView();
}
