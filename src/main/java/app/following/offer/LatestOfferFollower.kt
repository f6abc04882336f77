/*
 * Builds a copy of the view state whose latest offer is marked followed, keeping its entry point;
 * a null offer state stays null.
 */
package app.following.offer

fun FollowingOfferViewState.markOfferAsFollowed() = LatestOfferFollower.MarkOfferFollowedReducer(this)

private object LatestOfferFollower {
    object MarkOfferFollowedReducer : (FollowingOfferViewState) -> FollowingOfferViewState {
        override fun invoke(state: FollowingOfferViewState) = FollowingOfferViewState(
            latestFollowingOfferState = state.latestFollowingOfferState?.copy(following = true),
            latestFollowingEntryPoint = state.latestFollowingEntryPoint
        )
    }
}
