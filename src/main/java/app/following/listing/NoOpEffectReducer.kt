package app.following.listing

/**
 * Ignores the state and always yields FollowingAction.Idle.
 */
object NoOpEffectReducer : (FollowingListingViewState) -> FollowingAction {
    override fun invoke(state: FollowingListingViewState): FollowingAction {
        return FollowingAction.Idle
    }
}
