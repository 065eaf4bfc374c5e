package text;

import chars.CodePoints;

/**
 * Emoji string helpers.
 */
public final class EmojiStrings {
    private EmojiStrings() {
    }

    /** Puts the code point after the first code point of the text, as a skin tone of a joined emoji. */
    public static String appendCodePoint(String text, int codePoint) {
        // Counted in code points, so a surrogate-pair emoji gives end 2. Empty text throws.
        int end = text.offsetByCodePoints(0, 1);
        return text.substring(0, end) + CodePoints.fromCodePoint(codePoint) + text.substring(end);
    }
}
