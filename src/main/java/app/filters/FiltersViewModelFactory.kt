/*
 * Supplies FiltersFragment's view model by delegating to the fragment's own viewModelFactory with
 * its start-with-price argument and shared-params view model; modelClass is ignored.
 */
package app.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment

class FiltersViewModelFactory(
  private val fragment: FiltersFragment
) : ViewModelProvider.Factory {
  
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val factory = fragment.viewModelFactory
    val arg = fragment.args
    val sharedParams = fragment.sharedParamsViewModel
    // The cast to T is unchecked, so a mismatched modelClass fails only where the result is used.
    return factory.create(
      arg.startWithPriceArg,
      sharedParams
    ) as T
  }
}
