package pl.ixdavia.android.lokalnie.listing.core.listing.presentation

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * StaggeredGridLayoutManager that posts an offset fix to its RecyclerView when a layout reports pending
 * changes, and once more on the first following layout that runs no animations.
 */
class StaggeredGridLayoutManagerOffsetFix(val recyclerView: RecyclerView) :
    StaggeredGridLayoutManager(2, VERTICAL) {

    /**
     * True from a pass that posts the first fix until the second one is posted.
     */
    var pendingOffsetFix = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (!pendingOffsetFix) {
            state?.let { nonNullState ->
                pendingOffsetFix = nonNullState.didStructureChange()
                if (pendingOffsetFix) {
                    // runCatching drops any exception from posting, so layout goes on.
                    runCatching {
                        recyclerView.post {
                            invalidateSpanAssignments()
                        }
                    }
                }
            }
        }

        // If the arming pass also meets this condition, both posts happen in the same pass and the
        // flag clears at once. A null state never clears it.
        if (pendingOffsetFix && state?.willRunSimpleAnimations() == false) {
            runCatching {
                recyclerView.post {
                    invalidateSpanAssignments()
                }
            }
            pendingOffsetFix = false
        }
    }
}
