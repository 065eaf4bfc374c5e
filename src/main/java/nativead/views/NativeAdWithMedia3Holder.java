/*
 * Hands a native_ad_with_media3 binding to the shared media holder, which picks out its views.
 */
package nativead.views;

import databinding.NativeAdWithMedia3Binding;

/**
 * Holds the views of native_ad_with_media3.
 */
public final class NativeAdWithMedia3Holder extends NativeAdWithMediaHolder {

    public NativeAdWithMedia3Holder(NativeAdWithMedia3Binding binding) {
        super(binding);
    }
}
