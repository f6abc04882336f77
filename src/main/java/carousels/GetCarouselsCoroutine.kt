/*
 * Loads carousels by passing the use case's flow, wrapped as a flow, to FlowSharing.share with the
 * view model's progress counter, then collecting the results into state.
 */
package carousels

import app.lazy.FlowSharing
import app.offers.Carousel as Carousel2

class GetCarouselsCoroutine(val viewModel: CarouselsViewModel) {
    suspend operator fun invoke() {
        val substitute = FlowSharing.share(viewModel.getCarouselsUseCase.wrapAsFlow(), viewModel.progressCounter)
        viewModel.collectResults(substitute, CollectCarouselsReducer.instance)
    }

    class CollectCarouselsReducer {
        companion object {
            /**
             * Replaces only the carousel list; copy keeps the progress flag as it was.
             */
            val instance: (CarouselsViewState, List<Carousel2>) -> CarouselsViewState = { state, list -> state.copy(carousels = list) }
        }
    }
}
