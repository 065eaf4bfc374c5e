/*
 * Binds one theme of a horizontal list. The base holder binds the thumbnail through
 * getThumbnailView and handles clicks, and this class adds the name.
 */
package app.lanrolor;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import bindings.MoreAppsItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A theme of a horizontal list: its thumbnail and its name. */
public final class MoreAppsItemViewHolder extends AbstractThemeViewHolder {
    public static final Companion companion = new Companion();

    public final MoreAppsItemBinding binding;

    public MoreAppsItemViewHolder(MoreAppsItemBinding binding, Function1<? super ThemeItem, Unit> onItemClick) {
        super(binding.root, onItemClick);
        this.binding = binding;
    }

    @Override
    public void bind(ThemeItem themeItem) {
        // The base bind runs first and fills the thumbnail view returned below.
        super.bind(themeItem);
        binding.nameTV.setText(themeItem.getTheme().getName());
    }

    @Override
    public ImageView getThumbnailView() {
        // The base class loads the theme preview into this view.
        return binding.previewIV;
    }

    public static final class Companion {
    }
}
