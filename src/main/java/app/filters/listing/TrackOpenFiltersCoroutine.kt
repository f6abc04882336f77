/*
 * Invokes categoryRepository with a listing-refresh tracking event, then suspends until the
 * returned flow completes, discarding its values.
 */
package app.filters.listing

import billing.ListingTrackingEvent
import app.core.flow.invoke
import kotlinx.coroutines.flow.collect

internal suspend fun FiltersViewModel.trackOpenFiltersCoroutine() {
    categoryRepository
        .invoke(ListingTrackingEvent.ListingRefresh)
        .collect()
}
