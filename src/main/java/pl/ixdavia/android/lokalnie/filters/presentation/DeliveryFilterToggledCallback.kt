/*
 * A callback that forwards a delivery filter and its new toggle state as a DeliveryFilterToggle
 * action in the view model's scope. It reads the view model from the fragment on every call rather
 * than keeping it.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.DeliveryFilterToggle
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliveryFilterToggledCallback(private val fragment: FiltersFragment) :
  (DeliveryFilter, Boolean) -> Unit {
  override fun invoke(delivery: DeliveryFilter, toggledState: Boolean) {
    val viewModel = fragment.filtersViewModel
    viewModel.dispatchAction(
      viewModel.viewModelScope,
      DeliveryFilterToggle(
        delivery, toggledState
      )
    )
  }
}
