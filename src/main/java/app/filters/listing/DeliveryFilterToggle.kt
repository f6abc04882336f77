/*
 * A state reducer that adds the given delivery filter to the basic filters when enabled, or
 * removes it otherwise. The rest of the view state is copied unchanged.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliveryFilterToggle(private val filter: DeliveryFilter,
                                 private val enabled: Boolean) :
    (FiltersViewState) -> FiltersViewState {

  override fun invoke(viewState: FiltersViewState) = viewState.run {
    copy(basicFilters = basicFilters.run {
      copy(deliveryFilters = if (enabled) deliveryFilters + filter else deliveryFilters - filter)
    })
  }
}
