/*
 * Wraps a selected FilterItem2.SelectableItem in a SelectableParameterEffect and hands it to the
 * filters view model through dispatchSideEffect, not dispatchAction, in the view model's scope.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.FilterItem2
import app.filters.listing.SelectableParameterEffect

class ItemSelectedCallback(private val fragment: FiltersFragment) :
  (FilterItem2.SelectableItem) -> Unit {
  override fun invoke(item: FilterItem2.SelectableItem) {
    val viewModel = fragment.filtersViewModel
    viewModel.dispatchSideEffect(
      viewModel.viewModelScope,
      SelectableParameterEffect(
        item
      )
    )
  }
}
