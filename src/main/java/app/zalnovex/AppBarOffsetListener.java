package app.zalnovex;

import com.google.android.material.appbar.AppBarLayout;

import databinding.KeyboardHomeBinding;

/**
 * Follows the home app bar: expanded, the tabs sit on their rounded background under the preview;
 * collapsed, tabs and tool bar take the solid colour and the preview stops.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final KeyboardHomeFragment fragment;

    public AppBarOffsetListener(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // appBarOffset still holds the previous offset. Offsets are zero or negative, so with
        // range 300 an offset of -300 is collapsed and -299 is not.
        boolean wasCollapsed = -fragment.appBarOffset >= range;
        boolean collapsed = -verticalOffset >= range;
        // Stored before the early return, so the next call compares against this offset.
        fragment.appBarOffset = verticalOffset;
        // Only a switch between collapsed and not collapsed restyles the bars; offsets in between
        // stop here.
        if (collapsed == wasCollapsed) {
            return;
        }
        KeyboardHomeBinding binding = (KeyboardHomeBinding) fragment.binding;
        if (collapsed) {
            binding.tabLayout.setBackgroundColor(fragment.neonBgColor);
            binding.toolBar.setBackgroundColor(fragment.neonBgColor);
        } else {
            binding.tabLayout.setBackground(fragment.tabBackground);
            binding.toolBar.setBackgroundColor(fragment.expandedBgColor);
        }
        fragment.onPreviewVisibilityChanged(!collapsed);
    }
}
