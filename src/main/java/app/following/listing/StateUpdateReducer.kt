package app.following.listing

/**
 * Replaces the state with the view state of the given [FollowingListingViewModel.StateUpdate].
 **/
class StateUpdateReducer(
    private val update: FollowingListingViewModel.StateUpdate
) : (FollowingListingViewState) -> FollowingListingViewState {
    override operator fun invoke(
        state: FollowingListingViewState
    ): FollowingListingViewState {
        // The current state is discarded, and shouldRefresh is not read here.
        return update.viewState
    }
}
