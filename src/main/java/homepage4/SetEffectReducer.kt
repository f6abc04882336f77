/*
 * Builds the follow or unfollow navigation event for one offer, pairing the requested flag with an
 * entry point derived from the selected tab. No other state is read.
 */
package homepage4

import app.tracking.following.FollowingOfferState
import navigation.OfferEvent

internal class SetEffectReducer(
    private val offerId: String,
    private val following: Boolean,
    private val viewModel: ListingViewModel,
) : (HomepageListingViewState) -> OfferEvent {
    override fun invoke(state: HomepageListingViewState): OfferEvent {
        return OfferEvent.FollowOffer(
            offerState = FollowingOfferState(
                offerId = offerId, following = following
            ), entryPoint = viewModel.tabToOfferEntryPoint(state.selectedTab)
        )
    }
}
