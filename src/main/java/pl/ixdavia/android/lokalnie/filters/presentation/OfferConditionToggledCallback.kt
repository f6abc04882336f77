/*
 * Forwards an offer condition and whether it is now toggled on as a ToggleFilterUpdate action,
 * dispatched in the filters view model's scope.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.ToggleFilterUpdate
import offer.OfferCondition

class OfferConditionToggledCallback(private val fragment: FiltersFragment) : (OfferCondition, Boolean) -> Unit {
  override fun invoke(offerCondition: OfferCondition, toggledState: Boolean) {
    val viewModel = fragment.filtersViewModel
    viewModel.dispatchAction(viewModel.viewModelScope, ToggleFilterUpdate(offerCondition, toggledState))
  }
}
