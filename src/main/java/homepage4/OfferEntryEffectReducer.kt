/*
 * Produces the navigation event that opens an offer by its slug, with an entry point derived from
 * the selected tab.
 */
package homepage4

import navigation.OfferEvent

internal class OfferEntryEffectReducer(private val id: String, private val viewModel: ListingViewModel) :
    (HomepageListingViewState) -> OfferEvent {
    override fun invoke(state: HomepageListingViewState): OfferEvent {
        return OfferEvent.ShowOffer(slug = id,
            entryPoint = viewModel.tabToOfferEntryPoint(state.selectedTab))
    }
}
