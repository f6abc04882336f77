/*
 * Turns each observed SelectableParameterResult into a SelectableParameterUpdate and applies it to
 * the fragment's filtersViewModel through updateState, in that view model's own scope.
 */
package app.filters

import androidx.lifecycle.Observer
import app.ui.text.CommonUtils
import app.filters.listing.SelectableParameterUpdate
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult

class FiltersResultObserver(
  private val fragment: FiltersFragment
) : Observer<SelectableParameterResult> {
  
  override fun onChanged(result: SelectableParameterResult) {
    // The view model is read from the fragment on every change, so the fragment's current view
    // model is the one updated.
    val viewModel = fragment.filtersViewModel
    viewModel.updateState(CommonUtils.viewModelScope(viewModel), SelectableParameterUpdate(result))
  }
}
