/*
 * Passes an integer from the view to the filters view model as a SetSelectedIdUpdate action,
 * dispatched in the view model's scope.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.SetSelectedIdUpdate

class SelectedCountCallback(private val fragment: FiltersFragment) : (Int) -> Unit {
  override fun invoke(selected: Int) {
    val viewModel = fragment.filtersViewModel
    viewModel.dispatchAction(viewModel.viewModelScope, SetSelectedIdUpdate(selected))
  }
}
