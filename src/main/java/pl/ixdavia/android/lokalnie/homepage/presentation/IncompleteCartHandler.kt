/*
 * Asks the header view model to emit a ShowIncompleteCartBox effect for the given cart, launched
 * in that view model's scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import cart.IncompleteCart
import homepage.header.ShowIncompleteCartBox

class IncompleteCartHandler(
    private val fragment: HomepageFragment,
) : Function1<IncompleteCart, Unit> {

    override fun invoke(cart: IncompleteCart) {
        val viewModel = fragment.headerViewModel
        viewModel
            .launchSetEffect(viewModel.viewModelScope, ShowIncompleteCartBox(viewModel, cart))
    }
}
