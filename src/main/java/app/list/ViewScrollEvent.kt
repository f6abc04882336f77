package app.list

import q1.F_2

/**
 * Represents the scrolling info from a RecyclerView.
 */
data class ViewScrollEvent<out T : F_2>(val view: @UnsafeVariance T, val dx: Int, val dy: Int)
