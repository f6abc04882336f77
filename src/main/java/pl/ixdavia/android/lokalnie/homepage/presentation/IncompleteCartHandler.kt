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
            .launchSetEffect(viewModel.viewModelScope) {
                // The box is shown through an effect on the header view model, not through
                // homepage state.
                ShowIncompleteCartBox(cart)
            }
    }
}
