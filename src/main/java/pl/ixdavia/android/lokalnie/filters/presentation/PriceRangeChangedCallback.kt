/*
 * Validates the typed price bounds against minValue and maxValue first, then dispatches a
 * PriceRangeUpdate that carries the raw from and to strings with that validation result.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import androidx.lifecycle.viewModelScope
import app.filters.listing.PriceRangeUpdate
import java.math.BigDecimal

class PriceRangeChangedCallback(private val fragment: FiltersFragment) :
  (String, String, BigDecimal, BigDecimal) -> Unit {
  override fun invoke(from: String, to: String, minValue: BigDecimal, maxValue: BigDecimal) {
    val viewModel = fragment.filtersViewModel
    val validation = viewModel.validator.validate(from, to, minValue, maxValue)
    viewModel.dispatchAction(viewModel.viewModelScope, PriceRangeUpdate(from, to, validation))
  }
}
