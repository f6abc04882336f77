/*
 * Reruns the search with the state's stored page info, which may be null, and its current phrase,
 * sorting, filters, location and url.
 */
package app.listing.search

internal suspend fun ListingViewModel.retryCoroutine(
    currentState: ListingViewState,
) {
    searchListings(
        pageInfo = currentState.pageInfo,
        phrase = currentState.phrase,
        sortingMethod = currentState.sortingMethod,
        basicFilters = currentState.basicFilters,
        extraFilters = currentState.parameters,
        location = currentState.location,
        address = currentState.url,
    )
}
