/*
 * Hands a native_ad_with_media6 binding to the shared media holder, which picks out its views.
 */
package nativead.views;

import databinding.NativeAdWithMedia6Binding;

/**
 * Holds the views of native_ad_with_media6.
 */
public final class NativeAdWithMedia6Holder extends NativeAdWithMediaHolder {

    public NativeAdWithMedia6Holder(NativeAdWithMedia6Binding binding) {
        super(binding);
    }
}
