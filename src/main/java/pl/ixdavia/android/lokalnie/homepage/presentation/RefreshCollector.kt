/*
 * Turns the listing tabs view model's analytics into a Unit flow and collects it into that view
 * model's state through RegionalIconStateReducer, suspending while collecting.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import app.core.flow.unitFlowFromScope
import homepage4.RegionalIconStateReducer

class RefreshCollector(private val fragment: HomepageFragment) {
    
    suspend fun collect() {
        val viewModel = fragment.listingTabsViewModel
        val coroutineScope = viewModel.analytics
        val flow = coroutineScope.unitFlowFromScope()
        viewModel.collectState(flow, RegionalIconStateReducer(viewModel))
    }
}
