package nativead.views;

import android.view.View;

import androidx.annotation.IdRes;

import adlayout.NativeAdLayoutSpec;
import com.ikeyboard.theme.metal.black.color.R;

/**
 * Layout spec for R.layout.max_native_banner; it declares no media view, so any caller must handle
 * View.NO_ID from getMediaViewId.
 */
public final class MaxNativeBannerLayout implements NativeAdLayoutSpec {

    @Override
    public int getLayoutId() {
        return R.layout.max_native_banner;
    }

    @Override
    public void prepare() {

    }

    @IdRes
    @Override
    public int getMediaViewId() {
        // View.NO_ID (-1) signals that this banner layout has no media view to bind.
        return View.NO_ID;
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
