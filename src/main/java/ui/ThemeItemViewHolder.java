/*
 * A grid cell for one theme that shows only its thumbnail. The root view and the click callback go
 * to AbstractThemeViewHolder, and getThumbnailView overrides the base class's method to hand back
 * the binding's thumbnail image view.
 */
package ui;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import app.lanrolor.AbstractThemeViewHolder;
import bindings.ThemeItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A theme of the grid: its thumbnail alone. */
public final class ThemeItemViewHolder extends AbstractThemeViewHolder {
    public static final Companion companion = new Companion();

    public final ThemeItemBinding binding;

    public ThemeItemViewHolder(ThemeItemBinding binding, Function1<? super ThemeItem, Unit> onItemClick) {
        super(binding.root, onItemClick);
        this.binding = binding;
    }

    @Override
    public ImageView getThumbnailView() {
        return binding.thumbnailView;
    }

    public static final class Companion {
    }
}
