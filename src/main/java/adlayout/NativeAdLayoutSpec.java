package adlayout;

/**
 * A native ad layout given by its layout and media view ids (View.NO_ID: none), with hooks
 * around its showing.
 */
public interface NativeAdLayoutSpec {

    int getLayoutId();

    /**
     * Called before the layout is inflated; onShow follows once the holder is built.
     */
    void prepare();

    int getMediaViewId();

    void onShow();

    void onHide();

    void onRelease();

    void onDismiss();

    void onReset();
}
