/*
 * Repeats the load with the page info held in state.
 */
package app.following.listing

internal suspend fun FollowingListingViewModel.retryCoroutine(
    state: FollowingListingViewState
) {
    getFollowingItems(state.pageInfo)
}
