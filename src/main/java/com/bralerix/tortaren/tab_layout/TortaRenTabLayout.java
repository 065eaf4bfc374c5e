/*
 * Keeps the tabs in a list and the selection in one field, which each tab reads and writes through
 * its parent. The first tab passed to addTab becomes the selected one. A tab from newTab is
 * counted only once it has been added. Selecting changes this field and nothing on screen.
 */
package com.bralerix.tortaren.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip whose tabs each carry a custom view; one tab is selected at a time.
 */
public class TortaRenTabLayout extends HorizontalScrollView {
    private final List<TortaRenTab> tabs = new ArrayList<>();
    private TortaRenTab selectedTab;

    public TortaRenTabLayout(Context context) {
        super(context);
    }

    public TortaRenTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TortaRenTab newTab() {
        return new TortaRenTab(this);
    }

    public void addTab(TortaRenTab tab) {
        tabs.add(tab);
        if (selectedTab == null) {
            selectedTab = tab;
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TortaRenTab getTabAt(int index) {
        // An index out of range, including any index on an empty strip, gives null instead of
        // throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public static final class TortaRenTab {
        public android.view.View customView;
        private final TortaRenTabLayout parent;

        TortaRenTab(TortaRenTabLayout parent) {
            this.parent = parent;
        }

        public void select() {
            // Selecting this tab deselects the previous one, because isSelected compares against
            // this single field.
            parent.selectedTab = this;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }
    }
}
