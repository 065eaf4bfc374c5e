package com.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.metal.black.color.R

/** The view's `ratio` attribute: height / width, 0 when it has none. */
private fun ratioOf(context: Context, attrs: AttributeSet?): Float {
    val a = context.obtainStyledAttributes(attrs, R.styleable.RatioView)
    // A missing attribute gives 0, meaning no ratio.
    val ratio = a.getFloat(R.styleable.RatioView_ratio, 0f)
    // Recycled after reading, because the TypedArray is pooled.
    a.recycle()
    return ratio
}

/** The height spec for a width: the ratio of it, or the given spec when there is no ratio. */
private fun heightSpec(ratio: Float, widthSpec: Int, heightSpec: Int): Int {
    // A zero or negative ratio leaves the parent's height spec untouched.
    if (ratio <= 0f) return heightSpec
    // E.g. a width of 400 px with ratio 0.75 gives a height of 300, truncated toward zero.
    val height = (View.MeasureSpec.getSize(widthSpec) * ratio).toInt()
    // EXACTLY forces that height whatever the parent's spec allowed.
    return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
}

/** An image view whose height follows its width by a fixed ratio. */
class RatioImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val ratio = ratioOf(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, heightSpec(ratio, widthMeasureSpec, heightMeasureSpec))
}

/** A frame whose height follows its width by a fixed ratio. */
class RatioFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val ratio = ratioOf(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, heightSpec(ratio, widthMeasureSpec, heightMeasureSpec))
}

/** A horizontal list inside a vertical list or pager: it keeps the drags it can scroll. */
class HorizontalRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            // Decided once per touch: if the list can scroll either way the parent may not steal
            // the drag, otherwise it can.
            parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1))
        }
        return super.onInterceptTouchEvent(e)
    }
}
