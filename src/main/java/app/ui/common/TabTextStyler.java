/*
 * Restyles the tv_tab_content text inside tab custom views as the selection changes. The selected
 * tab gets the first color and size, and every tab is reset to the second color and size when one
 * is unselected. Colors come from the constructor pair, sizes from TabViewFactory.textSizePair.
 * The reset in onTabUnselected must run before onTabSelected for the new tab to keep its selected
 * look.
 */
package app.ui.common;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.metal.black.color.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class TabTextStyler implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public final Pair<Integer, Integer> textColorPair;
    public final Pair<Float, Float> textSizePair;

    /**
     * The raw Pair must hold Integer color ints, selected first and normal second; a pair of other
     * types fails only when cast during styling.
     */
    public TabTextStyler(final TabLayout tabLayout, final Pair textColorPair) {
        final Pair<Float, Float> spTextSize = TabViewFactory.textSizePair;

        // A null color pair throws here, but tabLayout is not checked and is needed later by
        // onTabUnselected.
        Intrinsics.checkNotNullParameter(textColorPair, "textColorPair");
        this.tabLayout = tabLayout;
        this.textColorPair = textColorPair;
        this.textSizePair = spTextSize;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        final View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        final TextView textView = customView.findViewById(R.id.tv_tab_content);
        // Both sizes in the shared pair are 14, so selection visibly changes only the color.
        textView.setTextSize(textSizePair.getFirst());
        textView.setTextColor(textColorPair.getFirst());
        // Bold is set in both states, so the typeface does not mark the selection.
        textView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
        // Reselecting keeps the current style and only checks the argument.
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
        // Resets every tab to normal styling, including the selected one if this runs after onTabSelected.
        final int tabCount = tabLayout.getTabCount();

        // The loop covers every tab, not just the one passed in, which is why the order of
        // callbacks matters.
        for (int i = 0; i < tabCount; i++) {
            final TabLayout.Tab tabTmp = tabLayout.getTabAt(i);
            if (tabTmp == null) continue;

            final View customViewTmp = tabTmp.getCustomView();
            if (customViewTmp == null) continue;

            final TextView textViewTmp = customViewTmp.findViewById(R.id.tv_tab_content);
            textViewTmp.setTextSize(textSizePair.getSecond());
            textViewTmp.setTextColor(textColorPair.getSecond());
            textViewTmp.setTypeface(null, Typeface.BOLD);
        }
    }
}
