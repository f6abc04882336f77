/*
 * Extends the staggered grid layout manager so that, after a layout pass where the structure
 * changed or simple animations will run, the RecyclerView's item decorations are invalidated on a
 * later message-loop turn.
 */
package pl.ixdavia.android.lokalnie.following.presentation

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal class StaggeredGridLayoutManagerDecorationsFix(
        val recyclerView: RecyclerView,
        spanCount: Int,
        orientation: Int
) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (state?.didStructureChange() == true || state?.willRunSimpleAnimations() == true) {
            // Decorations are refreshed once the current layout pass is over
            recyclerView.post { recyclerView.invalidateItemDecorations() }
        }
    }
}
