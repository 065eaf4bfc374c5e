package com.facebook.appevents;

import android.view.View;

/**
 * Base of the keyboard menu's panels: holds the panel's root view.
 */
public class e {
    public final View view;

    public e(View view) {
        this.view = view;
    }
}
