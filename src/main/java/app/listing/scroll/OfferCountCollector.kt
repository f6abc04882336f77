/*
 * Derives offer-counter values from a staggered-grid RecyclerView. The last visible position
 * across all spans becomes a count of the offer and advert items shown up to it, paired with the
 * given total. combine feeds each latest triple of scroll event, adapter and total into invoke and
 * drops null results. invoke reads the layout manager on Dispatchers.Main and returns null when no
 * position can be read.
 */
package app.listing.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.TypedListAdapter
import app.list.ViewScrollEvent
import app.listing.items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class OfferCountCollector(
    private val offerCounter: OfferCounter
) {
    /**
     * The counter's flow: each scroll, data change or new total recomputes the values; positions
     * that give none are skipped.
     */
    fun combine(
        scrollEvents: Flow<ViewScrollEvent<RecyclerView>>,
        dataChanges: Flow<TypedListAdapter>,
        totals: Flow<Int>,
    ): Flow<OfferCounter.OfferCounterValues> =
        kotlinx.coroutines.flow.combine(scrollEvents, dataChanges, totals) { scroll, list, total -> invoke(scroll, list, total) }.filterNotNull()

    suspend operator fun invoke(
        recyclerRef: ViewScrollEvent<RecyclerView>,
        list: TypedListAdapter,
        bound: Int,
    ): OfferCounter.OfferCounterValues? =
        withContext(Dispatchers.Main) {
            val recycler = recyclerRef.view
            val visibleItems = IntArray(offerCounter.visibleCount)
            // A failed cast, a null layout manager, any exception from the call or an empty array
            // all give NO_POSITION.
            val position = runCatching {
                (recycler.layoutManager as StaggeredGridLayoutManager)
                    .findLastVisibleItemPositions(visibleItems)
                visibleItems.maxOrNull()
            }.getOrNull() ?: RecyclerView.NO_POSITION

            // With NO_POSITION, which is -1, this takes zero items, and the null branch below
            // discards the count.
            val upToPositionList = list.currentList.take(position + 1)
            val redundant = upToPositionList.count {
                it !is ListItem.OfferItem && it !is ListItem.AdvertItem
            }
            if (position != RecyclerView.NO_POSITION) {
                // Non-offer, non-advert items up to the last visible position are subtracted.
                // Example: position 9 with two such items above gives 9 + 1 - 2 = 8.
                OfferCounter.OfferCounterValues(position + 1 - redundant, bound)
            } else {
                null
            }
        }
}
