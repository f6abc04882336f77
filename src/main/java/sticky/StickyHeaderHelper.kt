package sticky

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins a copy of the last sticky item above the first visible position to the top of the list
 * while that item has scrolled out of view, inside the list's parent (a FrameLayout or
 * CoordinatorLayout). initialPosition is the pinned header's elevation in dp (-1: none).
 */
class StickyHeaderHelper(val recyclerView: RecyclerView) {
    var initialPosition: Int = -1
    var headerOffsetRatio: Float = 0f
    var stickyListener: StickyListener? = null
    var stickyPositions: List<Int> = emptyList()
    var stickyHeader: View? = null
    var currentPosition: Int = -1
    var pendingRefresh: Boolean = false
    var anchor: Int = RecyclerView.VERTICAL

    /** Keeps the pinned header at the list's top edge when the list moves in its parent. */
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { stickyHeader?.let(::place) }

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stickyContainer(): ViewGroup = recyclerView.parent as ViewGroup

    /**
     * firstVisible: first visible adapter position; visibleHeaders: sticky positions on screen and
     * their views; isStableAtStart: the list is scrolled to its very top.
     */
    fun update(firstVisible: Int, visibleHeaders: Map<Int, View>, viewState: StickyViewState, isStableAtStart: Boolean) {
        val headerPosition = if (isStableAtStart) -1 else stickyPositions.lastOrNull { it <= firstVisible } ?: -1
        // A header whose own view still starts inside the list is not pinned.
        val ownView = visibleHeaders[headerPosition]
        val pinned = if (ownView != null && ownView.top >= recyclerView.paddingTop) -1 else headerPosition
        if (pinned == -1) {
            updateSticky(currentPosition)
            return
        }
        if (pinned != currentPosition || pendingRefresh || stickyHeader == null) {
            val holder = viewState.viewHolderFor(pinned) ?: return
            if (stickyHeader !== holder.itemView) {
                updateSticky(currentPosition)
                attach(holder.itemView)
            }
            currentPosition = pinned
            pendingRefresh = false
        }
    }

    private fun attach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        stickyContainer().addView(view, ViewGroup.LayoutParams(recyclerView.width, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (initialPosition != -1) {
            view.elevation = initialPosition * view.resources.displayMetrics.density
        }
        stickyHeader = view
        place(view)
        stickyListener?.onAttached()
    }

    private fun place(view: View) {
        view.translationX = recyclerView.left.toFloat() + recyclerView.paddingLeft
        view.translationY = recyclerView.top.toFloat() + recyclerView.paddingTop
    }

    /**
     * Takes the pinned header (shown for position) off the list's parent: after the parent's layout pass when it is laying
     * out its children (the layout manager's onLayoutChildren), where a child taken off leaves a null child in its loop.
     */
    fun updateSticky(position: Int) {
        val header = stickyHeader ?: return
        val container = stickyContainer()
        if (container.isInLayout) container.post { if (header !== stickyHeader) container.removeView(header) } else container.removeView(header)
        stickyHeader = null
        currentPosition = -1
        stickyListener?.onDetached()
    }
}
