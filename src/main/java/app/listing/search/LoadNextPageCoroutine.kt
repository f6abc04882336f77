/*
 * Loads the next listing page by rerunning the current search with the state's stored page info
 * and query values.
 */
package app.listing.search

internal suspend fun ListingViewModel.loadNextPageCoroutine(
    currentState: ListingViewState,
) {
    val pageInfo = currentState.pageInfo

    // Does nothing when the page info is null or reports no next page.
    if ((pageInfo?.hasNextPage) == true) {
        searchListings(
            pageInfo = pageInfo,
            phrase = currentState.phrase,
            sortingMethod = currentState.sortingMethod,
            basicFilters = currentState.basicFilters,
            extraFilters = currentState.parameters,
            location = currentState.location,
            address = currentState.url,
        )
    }
}
