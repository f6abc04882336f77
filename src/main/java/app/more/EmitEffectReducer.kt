/*
 * Handles a click on an incomplete cart. It records a ClickCartBox tracking event with the cart
 * id, then returns an action opening the buy process at that cart's completeCartUrl. The state
 * argument is not read.
 */
package app.more

import cart.IncompleteCart
import app.cart.tracking2.CartBoxAction
import app.more2.MoreAction
import app.more2.MoreViewState
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

internal class EmitEffectReducer(
    private val viewModel: MoreViewModel,
    private val item: IncompleteCart,
) : (MoreViewState) -> MoreAction {
    override fun invoke(state: MoreViewState): MoreAction {
        viewModel.trackEvent(CartBoxAction.ClickCartBox(item.cartId))
        return MoreAction.OpenBuyProcess(item.completeCartUrl)
    }
}
