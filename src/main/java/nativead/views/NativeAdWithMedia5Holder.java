/*
 * Hands a native_ad_with_media5 binding to the shared media holder, which picks out its views.
 */
package nativead.views;

import databinding.NativeAdWithMedia5Binding;

/**
 * Holds the views of native_ad_with_media5.
 */
public final class NativeAdWithMedia5Holder extends NativeAdWithMediaHolder {

    public NativeAdWithMedia5Holder(NativeAdWithMedia5Binding binding) {
        super(binding);
    }
}
