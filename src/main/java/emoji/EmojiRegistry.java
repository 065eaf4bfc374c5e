package emoji;

import chars.CodePoints;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji of the emoji board. The primary table holds the emoji of one code point that take a
 * skin tone after them; the secondary table holds the joined sequences that take it after their
 * first code point.
 */
public final class EmojiRegistry {
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    private static final int[] PRIMARY = {
            0x1F44B, 0x1F91A, 0x270B, 0x270C, 0x1F44C, 0x1F91E, 0x1F44D, 0x1F44E, 0x1F44A, 0x1F44F,
            0x1F64C, 0x1F64F, 0x1F4AA, 0x1F476, 0x1F466, 0x1F467, 0x1F468, 0x1F469, 0x1F474, 0x1F475};

    private static final String[] SECONDARY = {
            "\uD83D\uDC68\u200D\uD83D\uDCBB", "\uD83D\uDC69\u200D\uD83D\uDCBB",
            "\uD83D\uDC68\u200D\uD83C\uDF73", "\uD83D\uDC69\u200D\uD83C\uDF73",
            "\uD83D\uDC68\u200D\uD83C\uDF93", "\uD83D\uDC69\u200D\uD83C\uDF93"};

    /** Emoji that take no skin tone. */
    private static final int[] PLAIN = {
            0x1F600, 0x1F602, 0x1F60D, 0x1F60E, 0x1F914, 0x1F62D, 0x2764, 0x1F525, 0x1F389, 0x2B50};

    public static EmojiRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * This returns the table itself, so writing into the array changes every later items() list.
     */
    public int[] primaryCodes() {
        return PRIMARY;
    }

    public String[] secondaryCodes() {
        return SECONDARY;
    }

    /** The board's emoji: the plain ones, then the primary and the secondary table. */
    public List<EmojiItem> items() {
        // A new list on each call; the order here is the order the board shows.
        List<EmojiItem> items = new ArrayList<>();
        for (int code : PLAIN) {
            // Plain emoji carry -1 because they index no table.
            items.add(new EmojiItem(CodePoints.fromCodePoint(code), true, -1));
        }
        for (int i = 0; i < PRIMARY.length; i++) {
            // The index is the position in PRIMARY, so reordering the table changes which emoji an
            // index names.
            items.add(new EmojiItem(CodePoints.fromCodePoint(PRIMARY[i]), true, i));
        }
        for (int i = 0; i < SECONDARY.length; i++) {
            // The 10000 offset tells secondary indexes from primary ones while PRIMARY stays under
            // 10000 entries.
            items.add(new EmojiItem(SECONDARY[i], true, 10000 + i));
        }
        return items;
    }
}
