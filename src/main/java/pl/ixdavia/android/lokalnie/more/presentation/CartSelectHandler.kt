/*
 * Callback that takes a cart id and starts CloseIncompleteCartBoxCoroutine for it on the
 * fragment's view model.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.more.CloseIncompleteCartBoxCoroutine

class CartSelectHandler(private val fragment: MoreFragment) : Function1<String, Unit> {

    override fun invoke(cartId: String) {
        val viewModel = fragment.viewModel
        // Running in viewModelScope means clearing the view model cancels the coroutine; the third
        // argument is null.
        viewModel.viewModelScope.launch(block = CloseIncompleteCartBoxCoroutine(viewModel, cartId, null))
    }
}
