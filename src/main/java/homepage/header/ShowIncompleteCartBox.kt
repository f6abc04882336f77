/*
 * Click handler for the incomplete-cart box: tracks the click and returns navigation to the cart's
 * completion URL, ignoring the current state.
 */
package homepage.header

import app.offers.TrackingEvent
import cart.IncompleteCart
import navigation.WebAction

class ShowIncompleteCartBox(
    private val viewModel: HeaderViewModel,
    private val cartBox: IncompleteCart
) : (HeaderViewState) -> WebAction {

    override fun invoke(state: HeaderViewState): WebAction {
        viewModel.trackEvent(TrackingEvent.ClickIncompleteCartBox(cartBox.cartId))
        return WebAction.OpenBuyProcess(cartBox.completeCartUrl)
    }
}
