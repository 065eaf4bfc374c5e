/*
 * Binds a label TextView in a theme color, preferring the model's string over its string resource.
 */
package synezo;

import theme.ThemeManager;

import android.text.TextUtils;
import android.widget.TextView;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.SyneZoModel;

public final class TextSyneZoBinder extends SyneZoBinder {
    @Override
    public final void bind(SyneZoModel syneZoModel) {
        TextView textView = (TextView)this.holder.find(R.id.text_view).view;
        textView.setTextColor(ThemeManager.Companion.instance.getColor("emojiBaseContainerColor"));
        final EntryModel dataItem = syneZoModel.dataItem;
        final String text = dataItem.getString();
        final int textResId = dataItem.getStringRes();
        // A non-empty string wins; otherwise a resource id other than 0 or -1 is used; if neither
        // applies the view keeps whatever text it had.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        else if (textResId != 0 && textResId != -1) {
            textView.setText(textResId);
        }
    }

    public TextSyneZoBinder() {
        super(0);
    }
}
