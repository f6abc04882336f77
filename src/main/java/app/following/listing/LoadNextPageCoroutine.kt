/*
 * Fetches the next page only when the state has pageInfo reporting hasNextPage.
 */
package app.following.listing

internal suspend fun FollowingListingViewModel.loadNextPageCoroutine(
    state: FollowingListingViewState
) {
    val pageInfo = state.pageInfo ?: return
    if (pageInfo.hasNextPage) {
        getFollowingItems(pageInfo)
    }
}
