/*
 * Hands a native_ad_with_media2 binding to the shared media holder, which picks out its views.
 */
package nativead.views;

import databinding.NativeAdWithMedia2Binding;

/**
 * Holds the views of native_ad_with_media2.
 */
public final class NativeAdWithMedia2Holder extends NativeAdWithMediaHolder {

    public NativeAdWithMedia2Holder(NativeAdWithMedia2Binding binding) {
        super(binding);
    }
}
