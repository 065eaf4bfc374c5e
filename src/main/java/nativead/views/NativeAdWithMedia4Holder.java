/*
 * Gives the view holder base the root and the title, description, icon, button and media views of
 * a native_ad_with_media4 binding directly.
 */
package nativead.views;

import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithMedia4Binding;

/**
 * Holds the views of native_ad_with_media4.
 */
public final class NativeAdWithMedia4Holder extends NativeAdViewHolder {

    public NativeAdWithMedia4Holder(NativeAdWithMedia4Binding binding) {
        super(binding.getRoot(), binding.adTitle, binding.adDesc, binding.adIcon, binding.adButton, binding.mediaView);
    }
}
