/*
 * Watches following-status changes by turning the view model's followingStatusChanges into use
 * case params and collecting the results. Failed or null results are skipped by
 * MapNotNullCollector, and each remaining list of states launches a state update in the view model
 * scope.
 */
package carousels

import kotlinx.coroutines.flow.FlowCollector
import app.tracking.following.FollowingOfferState
import app.following.StatusChangesUseCase
import app.core.flow.asFlow
import app.ui.text.CommonUtils

class ObserveFollowingStatusCoroutine(val viewModel: CarouselsViewModel) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes, so this coroutine stays active for as long as
        // changes keep coming.
        viewModel.statusChangesUseCase.asFlow(StatusChangesUseCase.Params(viewModel.followingStatusChanges)).collect(MapNotNullCollector(FollowingStatusCollector(viewModel)))
    }

    class FollowingStatusCollector(private val viewModel: CarouselsViewModel) : FlowCollector<List<FollowingOfferState>> {
        override suspend fun emit(value: List<FollowingOfferState>) {
            viewModel.launchSetState(CommonUtils.getViewModelScope(viewModel), FollowingStatusReducer(value))
        }
    }
}
