package app.showoffer

import app.tracking.following.FollowingOfferState

/**
 * Used as a state reducer: the gallery and web view states always pass through unchanged.
 */
class LaunchSetStateLambda(val source: FollowingOfferState) : (HybridShowOfferViewState) -> HybridShowOfferViewState {

    // Only the following flag is taken over; missing offer details stay missing
    override fun invoke(state: HybridShowOfferViewState): HybridShowOfferViewState {
        return state.copy(
            offerDetails = state.offerDetails?.copy(following = source.following)
        )
    }

}
