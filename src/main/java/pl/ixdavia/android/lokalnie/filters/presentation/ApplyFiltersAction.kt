/*
 * A zero-argument callback that calls clickCategoryAction on the fragment's filters view model.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

class ApplyFiltersAction(private val fragment: FiltersFragment) : () -> Unit {
  override fun invoke() {
    val viewModel = fragment.filtersViewModel
    viewModel.clickCategoryAction()
  }
}
