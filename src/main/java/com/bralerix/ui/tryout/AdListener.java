package com.bralerix.ui.tryout;

/**
 * The try-out screen's listener of its "native4" ad slot.
 */
public class AdListener extends nativead.views.AdListener {
}
