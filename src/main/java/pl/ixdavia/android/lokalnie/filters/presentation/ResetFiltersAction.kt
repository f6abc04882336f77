/*
 * A zero-argument callback that calls clickLocationAction on the fragment's filters view model.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

class ResetFiltersAction(private val fragment: FiltersFragment) : () -> Unit {
  override fun invoke() {
    val viewModel = fragment.filtersViewModel
    viewModel.clickLocationAction()
  }
}
