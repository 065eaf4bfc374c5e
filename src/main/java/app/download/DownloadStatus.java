package app.download;

/** The download state of the theme on the detail screen; the screen dispatches on the order. */
public enum DownloadStatus {
    /** Downloaded and installed. */
    INSTALLED,
    /** Installed and the current theme. */
    APPLIED,
    /** Not downloaded yet. */
    DOWNLOAD,
    /**
     * A download is under way. Keep the order, since the screen dispatches on it.
     */
    DOWNLOADING,
    /** The theme's details are still loading. */
    LOADING,
    /** The last download failed. */
    FAILED
}
