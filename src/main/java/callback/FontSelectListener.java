package callback;

/**
 * Type of ZalleRioDownloadAdapter's selectListener field; nothing calls it.
 */
public interface FontSelectListener {
}
