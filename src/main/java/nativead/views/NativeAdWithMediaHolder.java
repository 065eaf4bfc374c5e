package nativead.views;

import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithMediaBinding;

/**
 * Holds a card media layout's views: title, description, icon, button and media view.
 */
public class NativeAdWithMediaHolder extends NativeAdViewHolder {

    public NativeAdWithMediaHolder(NativeAdWithMediaBinding binding) {
        // Order: root, title, description, icon, call-to-action button, then media view.
        super(binding.getRoot(), binding.adTitle, binding.adDesc, binding.adIcon, binding.adButton, binding.mediaView);
    }
}
