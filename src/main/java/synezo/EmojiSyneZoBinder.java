/*
 * Binds an emoji entry to a TextView. On API 24 and later, for emoji with supportsUnicode, it
 * looks up a code point through SettingsManager and appends it when it is above a threshold.
 */
package synezo;

import android.os.Build;
import android.widget.TextView;

import chars.CodePoints;

import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.SyneZoModel;

import emoji.EmojiItem;
import emoji.EmojiRegistry;

import helpers.EmojiText;
import settings.SettingsManager;

import keyboard.ThemeColors;

import text.EmojiStrings;

public final class EmojiSyneZoBinder extends SyneZoBinder {
    @Override
    public final void bind(SyneZoModel emojiModel) {
        final EmojiItem emojiItem = (EmojiItem)emojiModel.dataItem;
        final TextView textView = (TextView)this.holder.view;
        // Returns without touching the view when the model carries no EmojiItem or the holder has
        // no view.
        if (emojiItem != null && textView != null) {
            String text = EmojiText.toText(emojiItem);
            // Below API 24, or without supportsUnicode, or with a negative unicodeIndex, the plain
            // text is shown with no background resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && emojiItem.supportsUnicode) {
                final int unicodeIndex = emojiItem.unicodeIndex;
                if (unicodeIndex >= 0) {
                    int codePoint;
                    // Indices below the primary array length read primaryCodes directly; e.g. with
                    // 500 primary codes, index 12 uses primaryCodes[12] and index 10003 uses
                    // secondaryCodes[3].
                    if (unicodeIndex < EmojiRegistry.getInstance().primaryCodes().length) {
                        codePoint = SettingsManager.getSkinTone(EmojiRegistry.getInstance().primaryCodes()[unicodeIndex]);
                    }
                    else {
                        // Secondary codes are addressed from index 10000 on
                        codePoint = SettingsManager.getSequenceSkinTone(EmojiRegistry.getInstance().secondaryCodes()[unicodeIndex - 10000]);
                    }
                    // Only code points above 127994 are appended; otherwise text stays as
                    // EmojiText.toText produced it.
                    if (codePoint > 127994) {
                        if (unicodeIndex < EmojiRegistry.getInstance().primaryCodes().length) {
                            text = new StringBuilder(text).append(CodePoints.fromCodePoint(codePoint)).toString();
                        }
                        else {
                            text = EmojiStrings.appendCodePoint(text, codePoint);
                        }
                    }
                    textView.setTextColor(ThemeColors.primary());
                    textView.setText(text);
                    textView.setBackground(null);
                    // Only this path ends with a background resource; the fallback below leaves
                    // the background cleared.
                    textView.setBackgroundResource(R.drawable.more_emoji_background);
                    return;
                }
            }
            textView.setTextColor(ThemeColors.primary());
            textView.setText(text);
            textView.setBackground(null);
        }
    }

    public EmojiSyneZoBinder() {
        super(0);
    }
}
