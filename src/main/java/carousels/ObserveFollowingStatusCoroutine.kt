package carousels

import app.core.flow.FlowCollector
import app.offers.Carousel2
import app.following.StatusChangesUseCase
import app.search.ui.SearchStateLambda
import app.ui.text.CommonUtils

class ObserveFollowingStatusCoroutine(val viewModel: CarouselsViewModel) {
    suspend operator fun invoke() {
        // Fed from followingStatusChanges, which UpdateFollowingOfferCoroutine emits into;
        // MapNotNullCollector skips failed results.
        viewModel.statusChangesUseCase.wrapAsFlow(StatusChangesUseCase.Params(viewModel.followingStatusChanges)).collect(MapNotNullCollector(FollowingStatusCollector(viewModel)))
    }

    class FollowingStatusCollector(private val viewModel: CarouselsViewModel) : FlowCollector<List<Carousel2>> {
        override suspend fun emit(value: List<Carousel2>) {
            // Each update is launched in the view model scope rather than applied here.
            viewModel.launchSetState(CommonUtils.getViewModelScope(viewModel), SearchStateLambda(value, 4))
        }
    }
}
