package pl.ixdavia.android.lokalnie.homepage.presentation

import flows.unitFlowFromScope
import homepage4.RegionalIconStateReducer

class RefreshCollector(private val fragment: HomepageFragment) {
    
    suspend fun collect() {
        val viewModel = fragment.homepageViewModel
        val coroutineScope = viewModel.analytics
        val flow = coroutineScope.unitFlowFromScope()
        // Each Unit from the flow is handed to collectState together with
        // RegionalIconStateReducer.
        viewModel.collectState(flow, RegionalIconStateReducer(viewModel))
    }
}
