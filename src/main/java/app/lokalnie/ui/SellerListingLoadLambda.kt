/*
 * Bundles retry and progress actions for the offer and seller listing screens into one function
 * type, selected by a type code. Type 0 retries loading the offer, type 1 dispatches a retry
 * coroutine on the seller listing view model, and any other type returns the model's progress as a
 * Float.
 */
package app.lokalnie.ui

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import brironor.DispatchLambda
import seller.RetryCoroutine
import ui.interaction.SellerListingUiModel

class SellerListingLoadLambda(
  @JvmField val target: Any,
  @JvmField val type: Int,
) : () -> Any? {
  override operator fun invoke(): Any? = when (type) {
      0 -> {
        (target as HybridShowOfferFragment).showOfferViewModel.retry()
        Unit
      }
      1 -> {
        val viewModel = (target as SellerListingFragment).viewModel
        val scope = viewModel.viewModelScope
        val retry = RetryCoroutine(viewModel, null)
        viewModel.dispatch(scope, DispatchLambda(scope, retry))
        Unit
      }
      else -> (target as SellerListingUiModel).progress.value.toFloat()
    }
}
