package nativead.views;

import adfactory.NativeAdViewHolder;
import databinding.NativeAdWithoutMediaBinding;

/**
 * Holds the views of native_ad_without_media, which has no media view.
 */
public final class NativeAdWithoutMediaHolder extends NativeAdViewHolder {

    public NativeAdWithoutMediaHolder(NativeAdWithoutMediaBinding binding) {
        // Null takes the media view's place, since this layout has none.
        super(binding.getRoot(), binding.titleTV, binding.bodyTV, binding.iconIV, binding.ctaTV, null);
    }
}
