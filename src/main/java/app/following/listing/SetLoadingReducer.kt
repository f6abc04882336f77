/*
 * Copies the state, changing only isLoading to the value given at construction.
 */
package app.following.listing

class SetLoadingReducer(
    private val loading: Boolean
) : (FollowingListingViewState) -> FollowingListingViewState {

    override fun invoke(state: FollowingListingViewState): FollowingListingViewState {
        return state.copy(
            isLoading = loading
        )
    }
}
