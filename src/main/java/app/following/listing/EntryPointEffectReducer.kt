package app.following.listing

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

/**
 * The constructor value is the offer's slug; entryPoint is always the following-listing
 * constant, and the state is ignored.
 */
internal class EntryPointEffectReducer(private val entryPoint: String) : (FollowingListingViewState) -> FollowingAction {
    override operator fun invoke(state: FollowingListingViewState): FollowingAction {
        return FollowingAction.ShowOffer(
            entryPoint = OfferEntryPoint.LISTING_FOLLOWING.value,
            offerSlug = entryPoint
        )
    }
}
