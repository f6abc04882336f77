/*
 * Reducer that merges a set of changed offers into the current state's offer list, with behaviour
 * chosen by the tab. On the active tab the changed offers are dropped from the list. On the
 * finished tab, changed offers whose id is not yet listed are put at the front. Only the offers
 * field of the returned copy differs.
 */
package alloffers.toolbar

import app.stats.Offer
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType

class OfferUpdate(
    val offerUpdates: Set<Offer>,
    val viewModel: OffersViewModel
) : (OffersViewState) -> OffersViewState {

    override fun invoke(currentState: OffersViewState): OffersViewState {
        val currentOffers = currentState.offers
        val updatedOffers = when (currentState.offersTabType) {
            // List minus set removes elements equal to a set member, so matching depends on Offer
            // equality rather than on id alone.
            OffersTabType.ACTIVE -> currentOffers - offerUpdates
            OffersTabType.FINISHED -> {
                // Prepends updates whose id is not listed yet
                val offers = mutableListOf<Offer>().apply {
                    addAll(currentOffers)
                    offerUpdates.forEach { d ->
                        if (firstOrNull { o -> o.id == d.id } == null) {
                            // Each new offer goes to index 0, so later set entries end up ahead of
                            // earlier ones. The id check also covers offers added just before,
                            // which skips duplicate ids.
                            add(0, d)
                        }
                    }
                }

                offers.toList()
            }
        }
        return currentState.copy(offers = updatedOffers)
    }
}
