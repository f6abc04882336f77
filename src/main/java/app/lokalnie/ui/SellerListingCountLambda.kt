/*
 * Wraps several small actions in one function type, selected by a type code. Results differ by
 * branch: some return Unit after side effects, and others return a saved view state array, a Float
 * or a Boolean.
 */
package app.lokalnie.ui

import android.os.Parcelable
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import app.listing.ListingItemHolder
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import brironor.DispatchLambda
import seller.RefreshCoroutine
import seller.RefreshingUpdater
import ui.interaction.SellerListingUiModel

class SellerListingCountLambda(
  @JvmField val target: Any,
  @JvmField val type: Int,
) : () -> Any? {
  override operator fun invoke(): Any? = when (type) {
      0 -> {
        (target as HybridShowOfferFragment).showOfferViewModel.retry()
        Unit
      }
      // The array is filled with the saved hierarchy state of the holder's view and returned.
      1 -> SparseArray<Parcelable>().also { (target as ListingItemHolder).typedView.saveHierarchyState(it) }
      2 -> {
        val viewModel = (target as SellerListingFragment).viewModel
        // The state is updated with RefreshingUpdater(false) first, and then the refresh coroutine
        // is dispatched in the same view model scope.
        viewModel.updateState(viewModel.viewModelScope, RefreshingUpdater(false))
        val scope = viewModel.viewModelScope
        val refresh = RefreshCoroutine(viewModel, null)
        viewModel.dispatch(scope, DispatchLambda(scope, refresh))
        Unit
      }
      // For example, a position of 3 is returned as 3.0f.
      3 -> (target as SellerListingUiModel).position.toFloat()
      else -> !(target as MoreData).authorized
    }
}
