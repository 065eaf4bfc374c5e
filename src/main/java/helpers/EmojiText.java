package helpers;

import emoji.EmojiItem;

/**
 * Text of the emoji board's items.
 */
public final class EmojiText {
    private EmojiText() {
    }

    /** The emoji as it shows without a skin tone. */
    public static String toText(EmojiItem item) {
        // The item's own text; no skin tone is added here.
        return item.getString();
    }
}
