package com.bralerix.zallerio.model;

import android.view.View;

import com.bralerix.menu.model.Item;

import holder.MenuItemViewHolder;

/**
 * The action row of the keyboard menu's font list: it opens the font store.
 */
public class ZalleRioActionItem extends Item {

    public void bind(MenuItemViewHolder holder) {
        // The same holder type serves font rows, so both sets of views are set on every bind.
        holder.fontView.setVisibility(View.GONE);
        holder.selectedView.setVisibility(View.GONE);
        holder.actionTextView.setVisibility(View.VISIBLE);
        holder.actionIconView.setVisibility(View.VISIBLE);
    }
}
