/*
 * Forwards an offer type and its new toggle state as an OfferTypeToggle action, dispatched in the
 * filters view model's scope on each invoke.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.OfferTypeToggle
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType

class OfferTypeToggledCallback(private val fragment: FiltersFragment) : (OfferType, Boolean) -> Unit {
  override fun invoke(offerType: OfferType, toggledState: Boolean) {
    val viewModel = fragment.filtersViewModel
    viewModel.dispatchAction(
      viewModel.viewModelScope,
      OfferTypeToggle(
        offerType, toggledState
      )
    )
  }
}
