/*
 * Screen state that holds finished offers as a set, so duplicates collapse.
 */
package alloffers.toolbar

import app.stats.Offer

data class AllOffersViewState(
    val finishedOffers: Set<Offer> = emptySet()
)
