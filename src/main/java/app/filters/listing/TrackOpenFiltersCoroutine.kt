package app.filters.listing

import billing.ListingTrackingEvent
import kotlinx.coroutines.flow.collect

/**
 * Suspends until the wrapped flow completes; emitted values are discarded.
 */
private suspend fun FiltersViewModel.trackOpenFiltersCoroutine() {
    categoryRepository
        .wrap(ListingTrackingEvent.ListingRefresh)
        .collect()
}
