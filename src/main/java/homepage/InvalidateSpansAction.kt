/*
 * Makes the StaggeredStickyLayoutManager recompute its span assignments, then invalidates item
 * decorations at once, with no check on which items are shown.
 */
package homepage

import androidx.recyclerview.widget.RecyclerView
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager

class InvalidateSpansAction(
    val recyclerViewProvider: RecyclerView,
) {
    operator fun invoke() {
        val stickyHeaders = (this.recyclerViewProvider.layoutManager) as StaggeredStickyLayoutManager
        stickyHeaders.invalidateSpanAssignments()
        this.recyclerViewProvider.invalidateItemDecorations()
    }
}
