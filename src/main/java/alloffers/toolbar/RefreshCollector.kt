/*
 * A refresh reloads the current tab from the start by passing PageInfo.EMPTY as the page.
 */
package alloffers.toolbar

import billing.PageInfo

suspend fun refreshCollector(viewModel: OffersViewModel) {
    viewModel.loadOffersForTab(PageInfo.EMPTY)
}
