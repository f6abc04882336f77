package app.listing.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.TypedListAdapter
import app.list.ViewScrollEvent
import app.listing.items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfferCountCollector(
    private val offerCounter: OfferCounter
) {
    suspend operator fun invoke(
        recyclerRef: ViewScrollEvent<RecyclerView>,
        list: TypedListAdapter,
        bound: Int,
    ): OfferCounter.OfferCounterValues? =
        withContext(Dispatchers.Default) {
            val recycler = recyclerRef.view
            // findLastVisibleItemPositions needs one slot per span, so visibleCount must be at
            // least the span count.
            val visibleItems = IntArray(offerCounter.visibleCount)
            // Any failure, such as a non-staggered layout manager or a too-small array, becomes
            // NO_POSITION and a null result.
            val position = runCatching {
                (recycler.layoutManager as StaggeredGridLayoutManager)
                    .findLastVisibleItemPositions(visibleItems)
                visibleItems.maxOrNull()
            }.getOrNull() ?: RecyclerView.NO_POSITION

            val afterPositionList = list.currentList.drop(position + 1)
            val redundant = afterPositionList.count {
                it !is ListItem.OfferItem && it !is ListItem.AdvertItem
            }
            if (position != RecyclerView.NO_POSITION) {
                // Non-offer, non-advert items after the last visible position are subtracted.
                // Example: position 9 with two such items below gives 9 + 1 - 2 = 8.
                OfferCounter.OfferCounterValues(position + 1 - redundant, bound)
            } else {
                null
            }
        }
}
