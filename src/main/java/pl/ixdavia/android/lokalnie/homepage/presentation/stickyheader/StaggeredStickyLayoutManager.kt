/*
 * Staggered grid layout manager that keeps a sticky-header helper in step with the list. On
 * attach, it builds the view state and the helper from fields set beforehand. On each layout, it
 * rescans the adapter's current list for header items and passes their positions to the helper. On
 * each scroll that moves content, it reports the first visible position and the attached header
 * views. viewState is assigned before stickyHelper, so any path guarded by a non-null helper can
 * read it.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import sticky.StickyHeaderHelper
import sticky.StickyHeaderItem
import sticky.StickyListener
import sticky.StickyViewState

/**
 * Staggered grid that keeps a StickyHeaderHelper in step with layout and scrolling. fragmentHolder
 * must be set before the first layout pass.
 */
class StaggeredStickyLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * Read on every onLayoutChildren to reach the adapter's current list; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentHolder: HomepageFragment

    /**
     * Assigned in onAttachedToWindow just before stickyHelper, then passed to every helper update.
     */
    lateinit var viewState: StickyViewState

    /**
     * Null until the manager is attached, and every use goes through a null check, so layouts and
     * scrolls before attachment skip sticky work.
     */
    var stickyHelper: StickyHeaderHelper? = null
    /**
     * Adapter positions of header items, rebuilt from scratch on each layout and also used by
     * findStickyViews to pick out attached headers.
     */
    var stickyPositions: ArrayList<Int> = ArrayList()
    /**
     * Read only on attach. -1 sets the helper's headerOffsetRatio to -1 and initialPosition to -1;
     * any other value, including the default 0, becomes initialPosition.
     */
    var stickyOffset: Int = 0
    /**
     * When true, attaching to a RecyclerView whose parent is neither a FrameLayout nor a
     * CoordinatorLayout throws IllegalArgumentException.
     */
    var requireLayoutParent = false
    /**
     * Copied into the helper only when the helper is built on attach, so it must be set before
     * attachment to take effect.
     */
    var stickyListener: StickyListener? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        if (requireLayoutParent) {
            val listParent = view.parent as View
            if (listParent !is FrameLayout && listParent !is CoordinatorLayout)
                throw IllegalArgumentException(
                    "RecyclerView parent must be either a FrameLayout or CoordinatorLayout"
                )
        }

        viewState = StickyViewState(view)

        stickyHelper = StickyHeaderHelper(view).apply {
            when {
                stickyOffset != -1 -> {
                    this.initialPosition = stickyOffset
                }
                else -> {
                    this.headerOffsetRatio = -1f
                    this.initialPosition = -1
                }
            }

            this.stickyListener = this@StaggeredStickyLayoutManager.stickyListener

            // onAttached fires only when the freshly built helper already reports a sticky header.
            if (stickyHeader != null) {
                stickyListener?.onAttached()
            }
        }

        // Positions set before attachment go to the new helper at once; otherwise the first layout
        // supplies them.
        if (stickyPositions.size > 0) {
            stickyHelper?.stickyPositions = stickyPositions
            updateStickyHeaders()
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        stickyHelper?.let {
            // Unregisters the helper's global layout listener from the list's view tree observer
            // before the base detach runs.
            it.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                it.globalLayoutListener
            )
        }

        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        stickyPositions.clear()

        // Scanned after the base layout: each StickyHeaderItem adds its index, e.g. [header,
        // offer, offer, header] gives [0, 3]. A null list leaves the positions empty.
        val currentList =
            fragmentHolder.homepageAdapter.currentList as List<*>?

        if (currentList == null) {
            stickyHelper?.stickyPositions = stickyPositions
        } else {
            for (pos in 0 until currentList.size) {
                if (currentList[pos] is StickyHeaderItem) {
                    stickyPositions.add(pos)
                }
            }

            stickyHelper?.stickyPositions = stickyPositions
        }

        stickyHelper?.run {
            updateStickyHeaders()
        }
    }

    override fun removeAndRecycleAllViews(recycler: RecyclerView.Recycler) {
        super.removeAndRecycleAllViews(recycler)
        stickyHelper?.apply {
            // With every child recycled, the helper is asked to refresh for the position it last
            // held.
            updateSticky(currentPosition)
        }
    }

    /**
     * Maps adapter position to child view for attached children whose position is a header
     * position; the LinkedHashMap keeps child-index order, and each lookup scans stickyPositions
     * linearly.
     */
    fun findStickyViews(): LinkedHashMap<Int, View> {
        val viewCount = childCount
        val stickyViews = LinkedHashMap<Int, View>()

        for (i in 0 until viewCount) {
            val view = getChildAt(i)!!
            val pos = getPosition(view)
            if (stickyPositions.contains(pos)) {
                stickyViews[pos] = view
            }
        }

        return stickyViews
    }

    fun updateStickyHeaders() {
        stickyHelper?.run {
            // Resets the anchor and current position, marks a refresh pending and posts
            // updateSticky(-1) to the sticky container, then runs an immediate update below.
            anchor = orientation
            currentPosition = -1
            pendingRefresh = true
            stickyContainer().post { updateSticky(-1) }

            // Two-slot buffers: StaggeredGridLayoutManager needs one slot per span, so a spanCount
            // above 2 throws here; only the first span's entry is read.
            val firstVisibleItemPosition = IntArray(2)
            findFirstVisibleItemPositions(firstVisibleItemPosition)

            val firstCompletelyVisibleItemPosition = IntArray(2)
            findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPosition)

            // The last argument is true only when position 0 is the first completely visible item
            // of the first span, that is, when the list sits at its start.
            update(
                firstVisibleItemPosition[0],
                findStickyViews(),
                viewState,
                firstCompletelyVisibleItemPosition[0] == 0
            )
        }
    }

    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val dy = super.scrollVerticallyBy(dx, recycler, state)
        val helper = stickyHelper
        // Updates only when the scroll consumed a non-zero distance and a helper exists; the
        // consumed distance is returned unchanged.
        if (Math.abs(dy) > 0 && helper != null) {
            val firstVisibleItemPosition = IntArray(2)
            findFirstVisibleItemPositions(firstVisibleItemPosition)

            val firstCompletelyVisibleItemPosition = IntArray(2)
            findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPosition)

            helper.update(
                firstVisibleItemPosition[0],
                findStickyViews(),
                viewState,
                isStableAtStart = firstCompletelyVisibleItemPosition[0] == 0
            )
        }

        return dy
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val dxSc = super.scrollHorizontallyBy(dx, recycler, state)
        val helper = stickyHelper
        // Same update as the vertical case, run when a horizontal scroll consumed any distance.
        if (Math.abs(dxSc) > 0 && helper != null) {
            val firstVisibleItemPosition = IntArray(2)
            findFirstVisibleItemPositions(firstVisibleItemPosition)

            val firstCompletelyVisibleItemPosition = IntArray(2)
            findFirstCompletelyVisibleItemPositions(firstCompletelyVisibleItemPosition)

            helper.update(
                firstVisibleItemPosition[0],
                findStickyViews(),
                viewState,
                isStableAtStart = firstCompletelyVisibleItemPosition[0] == 0
            )
        }

        return dxSc
    }

}
