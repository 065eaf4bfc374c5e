package com.bralerix.inputmethod.keyboard.ui.model.fun;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/**
 * One cell of the emoji board: the item it shows.
 */
public class SyneZoModel {
    /**
     * The entry this cell shows, fixed for the cell's life.
     */
    public final EntryModel dataItem;

    public SyneZoModel(EntryModel dataItem) {
        this.dataItem = dataItem;
    }
}
