/*
 * Emits a ShowOffer event using the given query as the offer slug and the listing-search entry
 * point; the view state is ignored.
 */
package app.listing.search

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

class OpenOfferEffect(
    private val query: String,
) : (ListingViewState) -> ListingEvent {
    override fun invoke(currentState: ListingViewState): ListingEvent {
        return ListingEvent.ShowOffer(
            offerSlug = query,
            entryPoint = OfferEntryPoint.LISTING_SEARCH.value,
        )
    }
}
