/*
 * Makes a text view clickable and gives it ripple press feedback drawn over the background its
 * layout set.
 */
package com.bralerix.plugin.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text button whose background ripples when pressed. */
class RippleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // The background from the layout attributes becomes the ripple's content layer; with no
        // mask, the ripple's bounds come from that layer.
        background = RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), background, null)
        isClickable = true
    }
}
