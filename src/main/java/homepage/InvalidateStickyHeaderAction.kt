/*
 * Resets span assignments in the StaggeredStickyLayoutManager and invalidates item decorations
 * immediately; the cast throws if the RecyclerView has another layout manager.
 */
package homepage

import androidx.recyclerview.widget.RecyclerView
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager

class InvalidateStickyHeaderAction(
    val recyclerViewProvider: RecyclerView,
) {
    operator fun invoke() {
        val stickyHeaders = (this.recyclerViewProvider.layoutManager) as StaggeredStickyLayoutManager
        stickyHeaders.invalidateSpanAssignments()
        this.recyclerViewProvider.invalidateItemDecorations()
    }
}
