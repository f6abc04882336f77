/*
 * Shares the conditions-repository flow under the progress counter and folds its results into view
 * state via FetchAndSyncCollector.
 */
package app.drararix.viewmodel

import app.core.flow.unitFlow
import app.lazy.FlowSharing

internal suspend fun DraraRixViewModel.tryToFetchAndSync() {
    collectState(
        FlowSharing.share(
            flow = unitFlow(input = conditionsRepository),
            counter = progressCounter
        ),
        FetchAndSyncCollector(viewModel = this)
    )
}
