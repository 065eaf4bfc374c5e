/*
 * Restyles tabs whose custom views contain an indicator view and a title text view. applyTabColors
 * sets the title color and size and the indicator's visibility from each tab's selected state.
 * updateIndicators does only the indicator part, for the custom tab layout type. setTabsClickable
 * toggles clicks on the tab strip's children and then reapplies the colors. Nothing here listens
 * for selection, so callers rerun these methods after the selection changes.
 */
package app.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.tortaren.tab_layout.TortaRenTabLayout;

/**
 * TabLayout Helper
 *
 */
public final class TabLayoutHelper {

    /**
     * Apply tab title styles
     * @param tabLayout TabLayout instance
     * @param textColorRes Color of selected item
     * @param textColorGray Color of normal item
     */
    public static void applyTabColors(@NonNull final TabLayout tabLayout,
                                      final int textColorRes,
                                      final int textColorGray) {
        // Tabs without a custom view are skipped; a custom view lacking the indicator or text1
        // view would throw on the null lookup.
        final int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View view = tab.getCustomView();
            if (view == null) {
                continue;
            }
            final View indicator = view.findViewById(R.id.indicator);
            final TextView tabTitle = view.findViewById(android.R.id.text1);

            if (tab.isSelected()) {
                // Both color arguments are resource ids resolved through the layout's context, not
                // color ints.
                tabTitle.setTextColor(tabLayout.getContext().getResources().getColor(textColorRes));
                // setTextSize(float) uses sp, so the selected tab gets 14sp and the others 12sp.
                tabTitle.setTextSize(14);
                indicator.setVisibility(View.VISIBLE);
            } else {
                tabTitle.setTextColor(tabLayout.getContext().getResources().getColor(textColorGray));
                tabTitle.setTextSize(12);
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Apply tab indicator styles
     * @param tabLayout TortaRenTabLayout instance
     */
    public static void updateIndicators(@NonNull final TortaRenTabLayout tabLayout) {
        final int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            final TortaRenTabLayout.TortaRenTab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            final View view = tab.customView;
            if (view == null) {
                continue;
            }
            // The custom view must contain an indicator, or the visibility call below throws.
            final View indicator = view.findViewById(R.id.indicator);
            if (tab.isSelected()) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tab setClickable For TabLayout
     */
    public static void setTabsClickable(TabLayout tabLayout, boolean enabled, int textGray) {
        if (tabLayout == null) {
            return;
        }
        // TabLayout keeps its tab views in its first child, so clickability changes apply only
        // when that child is the LinearLayout strip.
        if (tabLayout.getChildAt(0) == null) {
            return;
        }
        if (tabLayout.getChildAt(0) instanceof LinearLayout) {
            final ViewGroup tabRoot = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < tabRoot.getChildCount(); i++) {
                final View child = tabRoot.getChildAt(i);
                if (child != null) {
                    child.setClickable(enabled);
                }
            }
        }
        // The selected color is fixed here, and textGray must be a color resource id, since
        // applyTabColors resolves it.
        applyTabColors(tabLayout, R.color.download_tab_selected_text_color, textGray);
    }
}
