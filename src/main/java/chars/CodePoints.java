package chars;

/**
 * Unicode code point helpers.
 */
public final class CodePoints {
    private CodePoints() {
    }

    /** The code point as a string, a surrogate pair above the basic plane. */
    public static String fromCodePoint(int codePoint) {
        // Character.toChars throws IllegalArgumentException for values outside 0 to 0x10FFFF.
        return new String(Character.toChars(codePoint));
    }
}
