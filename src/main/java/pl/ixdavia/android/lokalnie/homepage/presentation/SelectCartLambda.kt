/*
 * Closes the incomplete cart box for a cart id by running CloseIncompleteCartBox in a coroutine
 * launched on headerViewModel's viewModelScope, so invoke returns before that work finishes.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage.header.CloseIncompleteCartBox
import kotlinx.coroutines.launch

class SelectCartLambda(val fragment: HomepageFragment) : Function1<String, Unit> {
  override fun invoke(cartId: String) {
    val viewModel = fragment.headerViewModel
    viewModel.viewModelScope.launch { CloseIncompleteCartBox(viewModel, cartId)() }
  }
}
