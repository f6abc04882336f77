/*
 * Dispatches the FocusClearReducer value, which takes no arguments, to the filters view model in
 * its own scope.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.FocusClearReducer

class ResetSelectionAction(private val fragment: FiltersFragment) : () -> Unit {
  override fun invoke() {
    val viewModel = fragment.filtersViewModel

    viewModel.dispatchAction(viewModel.viewModelScope, FocusClearReducer)
  }
}
