/*
 * Tints the entry's image view with the theme colour named "colorSuggested" and attaches the
 * shared TintEntryClickListener instance to the entry view on every bind.
 */
package entry;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entrybase.EntryPresenter;
import theme.ThemeManager;

public final class ColorTintEntry extends EntryPresenter {
    public ColorTintEntry() {
        super(1);
    }

    @Override
    public final void bind(EntryModel entryModel) {
        int color = ThemeManager.Companion.instance.getThemeColor("colorSuggested", 0);
        // ColorStateList.valueOf gives one colour for every state, so pressed or disabled states
        // get no separate tint.
        ImageViewCompat.setImageTintList((AppCompatImageView) viewAccessor.find(R.id.entryIV).view, ColorStateList.valueOf(color));
        viewAccessor.setOnClickListener(TintEntryClickListener.INSTANCE);
    }
}
