/*
 * Reruns the search with the state's query values but with DEFAULT_PARAMS as page info instead of
 * the stored page position.
 */
package app.listing.search

internal suspend fun ListingViewModel.refreshCoroutine(
    currentState: ListingViewState,
) {
    searchListings(
        pageInfo = ListingViewModel.DEFAULT_PARAMS,
        phrase = currentState.phrase,
        sortingMethod = currentState.sortingMethod,
        basicFilters = currentState.basicFilters,
        extraFilters = currentState.parameters,
        location = currentState.location,
        address = currentState.url,
    )
}
