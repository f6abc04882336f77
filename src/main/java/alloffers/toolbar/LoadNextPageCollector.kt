/*
 * Asks the view model for the next page of offers, but only when the state's page info reports
 * that another page exists.
 */
package alloffers.toolbar

suspend fun loadNextPageCollector(state: OffersViewState, viewModel: OffersViewModel) {
    val pageInfo = state.pageInfo
    if (pageInfo != null && pageInfo.hasNextPage) {
        viewModel.loadOffersForTab(pageInfo)
    }
}
