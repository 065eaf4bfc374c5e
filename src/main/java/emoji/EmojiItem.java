package emoji;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/**
 * An emoji of the emoji board. A Unicode emoji that takes a skin tone has its index in the
 * registry's tables: below 10000 in the primary table, from 10000 on in the secondary one; any
 * other emoji has -1 and its own text.
 */
public class EmojiItem extends EntryModel {
    public final boolean supportsUnicode;
    public final int unicodeIndex;

    public EmojiItem(String text, boolean supportsUnicode, int unicodeIndex) {
        // The emoji text stands for itself, so zero is passed where a string resource would go.
        super(text, 0);
        this.supportsUnicode = supportsUnicode;
        this.unicodeIndex = unicodeIndex;
    }
}
