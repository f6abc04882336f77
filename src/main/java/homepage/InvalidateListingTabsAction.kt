/*
 * Refreshes the staggered sticky layout only when the item at the given adapter position is a
 * listing-group tabs item. A null position, an out-of-range position or any other item type
 * returns without doing anything.
 */
package homepage

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import app.list.TypedListAdapter
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.android.lokalnie.homepage.presentation.stickyheader.StaggeredStickyLayoutManager

class InvalidateListingTabsAction(
    val adapter: TypedListAdapter,
    val recyclerView: RecyclerView,
) {
    operator fun invoke(position: Int?) {
        val item = this.adapter.currentList
            .getOrNull(position ?: return) ?: return
        if (item !is HomepageItem.ListingGroupTabsItem) return
        // The cast throws ClassCastException if the RecyclerView uses a different layout manager.
        val stickyHeaders = (this.recyclerView.layoutManager) as StaggeredStickyLayoutManager
        stickyHeaders.invalidateSpanAssignments()
        // Decorations are invalidated just before the next draw rather than right away.
        this.recyclerView.doOnPreDraw {
            this@InvalidateListingTabsAction.recyclerView.invalidateItemDecorations()
        }
    }
}
