/*
 * Turns the header view model's cart repository into a Unit flow and collects it into the header
 * state through IncompleteCartCollector, suspending while collecting.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import app.core.flow.unitFlowFromScope
import homepage.header.IncompleteCartCollector

class StateCollector(private val fragment: HomepageFragment) {
    
    suspend fun collect() {
        val viewModel = fragment.headerViewModel
        val coroutineScope = viewModel.cartRepository
        val flow = coroutineScope.unitFlowFromScope()
        viewModel.collectState(flow, IncompleteCartCollector(viewModel))
    }
}
