/*
 * Turns an edit of a parameter range item into a ParameterRangeUpdate for the filters view model.
 * When a bound has text, both strings are validated against the item's minValue and maxValue. The
 * parameter is then paired with a RangeInput that holds the bounds, the validity of each bound and
 * the error type.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.ParameterRangeUpdate
import app.filters.listing.ParametersInput
import app.filters.listing.RangeItemData

class RangeItemChangeHandler(private val fragment: FiltersFragment) : (RangeItemData) -> Unit {
  override fun invoke(rangeItemData: RangeItemData) {
    val viewModel = fragment.filtersViewModel
    val from = rangeItemData.from
    val to = rangeItemData.to
    // With both bounds blank no range input is sent, only the parameter key.
    val validation = if (from.isBlank().not() || to.isBlank().not()) {
      // Example: from "10" with a blank to still passes the check, so the blank to string is
      // validated as well.
      viewModel.validator.validate(from, to, rangeItemData.minValue, rangeItemData.maxValue).let {
        ParametersInput.Parameter(rangeItemData.id, rangeItemData.title) to
          ParametersInput.RangeInput(
            rangeItemData.from,
            rangeItemData.to,
            it.isFromInputValid,
            it.isToInputValid,
            it.errorType,
          )
      }
    } else null
    // This Parameter is built separately from the one in the pair, but from the same id and title.
    viewModel.dispatchAction(
      viewModel.viewModelScope,
      ParameterRangeUpdate(ParametersInput.Parameter(rangeItemData.id, rangeItemData.title), validation)
    )
  }
}
