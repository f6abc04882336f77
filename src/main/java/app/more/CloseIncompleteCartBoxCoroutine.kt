package app.more

import app.cart.tracking2.CartBoxAction
import app.core.flow.executeAsEitherUnitResult
import cart2.GetIncompleteCartUseCase
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

class CloseIncompleteCartBoxCoroutine(
        private val viewModel: MoreViewModel,
        private val cartId: String,
        continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * State and tracking are updated before the request, so they happen even if it fails. The
     * result is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { copy(progress = false) }
        viewModel.trackEvent(CartBoxAction.CloseCartBox(cartId))
        viewModel.sessionRepository
                .executeAsEitherUnitResult(GetIncompleteCartUseCase.Params(cartId))
    }
}
