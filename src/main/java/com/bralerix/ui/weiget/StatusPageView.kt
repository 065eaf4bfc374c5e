package com.bralerix.ui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ikeyboard.theme.metal.black.color.R

/** Covers a page while its first content loads, or shows the load error with a retry button. */
class StatusPageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loadingView: View
    private val errorView: View

    init {
        View.inflate(context, R.layout.status_page_view, this)
        loadingView = findViewById(R.id.statusLoading)
        errorView = findViewById(R.id.statusError)
        // Hidden until a loading or error state is set.
        visibility = GONE
    }

    fun setRetryListener(listener: () -> Unit) {
        findViewById<View>(R.id.statusRetry).setOnClickListener { listener() }
    }

    /** Shows the loading state; ending it hides the page unless the error shows. */
    fun setLoading(loading: Boolean) {
        // Ending loading hides the page only while the loading view shows, so an error set
        // meanwhile stays.
        if (loading) show(loadingView) else if (loadingView.visibility == VISIBLE) visibility = GONE
    }

    fun setError(failed: Boolean) {
        if (failed) show(errorView) else visibility = GONE
    }

    private fun show(view: View) {
        // Exactly one of the two children is visible whenever the page shows.
        loadingView.visibility = if (view === loadingView) VISIBLE else GONE
        errorView.visibility = if (view === errorView) VISIBLE else GONE
        visibility = VISIBLE
    }
}
