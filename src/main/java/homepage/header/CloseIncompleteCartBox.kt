/*
 * Hides the incomplete-cart box, tracks the close, then runs the cart use case for that cart id,
 * suspending until its flow completes.
 */
package homepage.header

import app.core.flow.SuspendUseCase
import app.offers.TrackingEvent
import cart2.GetIncompleteCartUseCase
import kotlinx.coroutines.flow.collect

class CloseIncompleteCartBox(
    private val viewModel: HeaderViewModel,
    private val incompleteCartId: String,
) {

    object Reducer : (HeaderViewState) -> HeaderViewState {
        override fun invoke(state: HeaderViewState) = state.copy(incompleteCart = null)
    }

    suspend operator fun invoke() {
        // State is cleared first, so the box disappears before the use case finishes.
        viewModel.setState(Reducer)
        viewModel.trackEvent(TrackingEvent.CloseIncompleteCartBox(incompleteCartId))
        GetIncompleteCartUseCase.Params(incompleteCartId)
            .let { SuspendUseCase.asFlow(viewModel.cartActions, it) }
            .collect()
    }

}
