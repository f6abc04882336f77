package app.more

import cart.IncompleteCart
import app.cart.tracking2.CartBoxAction
import app.more2.MoreViewState
import arrow.core.Either
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

internal class CollectEitherReducer(
    private val viewModel: MoreViewModel,
) : (MoreViewState, Either<*, IncompleteCart>) -> MoreViewState {
    override fun invoke(state: MoreViewState, either: Either<*, IncompleteCart>): MoreViewState {
        either.onRight { viewModel.trackEvent(CartBoxAction.ShowCartBox(it.cartId)) }
        // Only a Right is tracked as shown. A Left of any type sets incompleteCart to null,
        // replacing any earlier cart.
        return state.copy(incompleteCart = either.fold({ null }, { it }))
    }
}
