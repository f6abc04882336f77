package app.more

import cart.IncompleteCart
import app.cart.tracking2.CartBoxAction
import app.more2.MoreViewState
import app.core.result.Result
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

internal class CollectEitherReducer(
    private val viewModel: MoreViewModel,
) : (MoreViewState, Result<*, IncompleteCart?>) -> MoreViewState {
    override fun invoke(state: MoreViewState, either: Result<*, IncompleteCart?>): MoreViewState {
        either.getOrNull()?.let { viewModel.trackEvent(CartBoxAction.ShowCartBox(it.cartId)) }
        // Only a Right with a cart is tracked as shown. A Left of any type sets incompleteCart to null,
        // replacing any earlier cart.
        return state.copy(incompleteCart = either.fold({ null }, { it }))
    }
}
