/*
 * Callback that takes an IncompleteCart and passes viewModelScope, plus an EmitEffectReducer built
 * from the view model and that cart, to launchSetEffect.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import androidx.lifecycle.viewModelScope
import cart.IncompleteCart
import app.more.EmitEffectReducer

class IncompleteCartHandler(private val fragment: MoreFragment) : Function1<IncompleteCart, Unit> {

    override fun invoke(incompleteCart: IncompleteCart) {
        val viewModel = fragment.viewModel
        viewModel.launchSetEffect(viewModel.viewModelScope, EmitEffectReducer(viewModel, incompleteCart))
    }
}
