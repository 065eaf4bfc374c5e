package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The keyboard drawn in a theme's look, as the theme's keyboard preview image.
 */
public class KeyboardView extends AppCompatImageView {

    /**
     * Inflated from XML only; KeyboardPreviewView sets its image.
     */
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
