package app.following.listing

import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

/**
 * The constructor value goes to analyticsPath; entryPoint is always the following-listing
 * constant, and the state is ignored.
 */
internal class EntryPointEffectReducer(private val entryPoint: String) : (FollowingListingViewState) -> ListingEffect {
    override operator fun invoke(state: FollowingListingViewState): ListingEffect {
        return ListingEffect.ShowOffer(
            entryPoint = OfferEntryPoint.LISTING_FOLLOWING.value,
            analyticsPath = entryPoint
        )
    }
}
