package app.tortaren.error;

/**
 * The URL of the picture that the DIY theme being made was built from; null for the user's own
 * picture.
 */
public final class ThemeSourceHolder {
    /**
     * Process-wide and static: it holds one value for whichever DIY theme is being made.
     */
    public static String sourceUrl;

    private ThemeSourceHolder() {
    }
}
