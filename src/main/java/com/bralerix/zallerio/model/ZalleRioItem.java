package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font row of the keyboard menu's font list.
 */
public class ZalleRioItem extends Item {
    /**
     * Fixed at construction, though the resource's added flag can still change.
     */
    private final ZalleRioResouce zalleRioResouce;

    public ZalleRioItem(ZalleRioResouce zalleRioResouce) {
        this.zalleRioResouce = zalleRioResouce;
    }

    public ZalleRioResouce getZalleRioResouce() {
        return zalleRioResouce;
    }
}
