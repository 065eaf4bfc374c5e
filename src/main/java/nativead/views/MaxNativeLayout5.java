package nativead.views;

import androidx.annotation.IdRes;

import adlayout.NativeAdLayoutSpec;
import com.ikeyboard.theme.metal.black.color.R;

/**
 * Layout spec for R.layout.max_native5 with its media view at R.id.mediaView; every lifecycle hook
 * is empty, so show, hide and release need no extra work here.
 */
public final class MaxNativeLayout5 implements NativeAdLayoutSpec {

    @Override
    public int getLayoutId() {
        return R.layout.max_native5;
    }

    @Override
    public void prepare() {

    }

    @IdRes
    @Override
    public int getMediaViewId() {
        return R.id.mediaView;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onReset() {

    }
}
