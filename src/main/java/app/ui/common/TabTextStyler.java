package app.ui.common;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.metal.black.color.R;

import g7.k0_2;
import lang.ValuePair;

/**
 * Styles tab text on selection changes using first for selected and second for normal.
 */
public class TabTextStyler implements TabLayout.d_2 {
    public final TabLayout tabLayout;
    public final ValuePair<Integer, Integer> textColorPair;
    public final ValuePair<Float, Float> textSizePair;

    /**
     * Size comes from the shared pair, so selected and normal sizes match.
     */
    public TabTextStyler(final TabLayout tabLayout, final ValuePair textColorPair) {
        final ValuePair<Float, Float> spTextSize = TabViewFactory.textSizePair;

        k0_2.p(textColorPair, "textColorPair");
        this.tabLayout = tabLayout;
        this.textColorPair = textColorPair;
        this.textSizePair = spTextSize;
    }

    @Override
    public void b(final TabLayout.Tab tab) {
        k0_2.p(tab, "tab");
        final View customView = tab.customView;
        if (customView == null) {
            return;
        }

        // The custom view must contain tv_tab_content or this throws.
        final TextView textView = customView.findViewById(R.id.tv_tab_content);
        textView.setTextSize(textSizePair.first);
        textView.setTextColor(textColorPair.first);
        textView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public final void a(final TabLayout.Tab tab) {
        k0_2.p(tab, "tab");
    }

    @Override
    public final void c(final TabLayout.Tab tab) {
        // Resets every tab to normal styling, including the selected one if this runs after b.
        final int tabCount = tabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            final TabLayout.Tab tabTmp = tabLayout.getTabAt(i);
            if (tabTmp == null) continue;

            final View customViewTmp = tabTmp.customView;
            if (customViewTmp == null) continue;

            final TextView textViewTmp = customViewTmp.findViewById(R.id.tv_tab_content);
            textViewTmp.setTextSize(textSizePair.second);
            textViewTmp.setTextColor(textColorPair.second);
            textViewTmp.setTypeface(null, Typeface.BOLD);
        }
    }
}
