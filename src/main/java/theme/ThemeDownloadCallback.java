package theme;

/**
 * Told when a theme download completes.
 */
public interface ThemeDownloadCallback {
    /**
     * The result is passed on as is, and the manager's default callback ignores it.
     */
    void onComplete(Object result);
}
