package app.list

import android.view.View

/**
 * Represents the scrolling info from a RecyclerView.
 */
data class ViewScrollEvent<out T : View>(val view: @UnsafeVariance T, val dx: Int, val dy: Int)
