/*
 * Stores the cart from the result, or null on failure or when there is no cart, and tracks a show
 * event when a cart is present.
 */
package homepage.header

import app.core.result.Result
import app.offers.TrackingEvent
import cart.IncompleteCart

internal class IncompleteCartCollector(
    private val viewModel: HeaderViewModel
) : (HeaderViewState, Result<*, IncompleteCart?>) -> HeaderViewState {
    override fun invoke(state: HeaderViewState, either: Result<*, IncompleteCart?>): HeaderViewState {
        val incompleteCart = either.orNull()
        // Fires on every call with a cart, including repeats.
        incompleteCart?.let {
            viewModel.trackEvent(TrackingEvent.ShowIncompleteCartBox(it.cartId))
        }
        return state.copy(
            incompleteCart = incompleteCart
        )
    }
}
