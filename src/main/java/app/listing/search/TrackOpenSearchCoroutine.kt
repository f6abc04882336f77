/*
 * Sends the OpenListing tracking event through the analytics use case and suspends until its flow
 * completes.
 */
package app.listing.search

import app.core.flow.SuspendUseCase
import billing.ListingTrackingEvent
import kotlinx.coroutines.flow.collect

internal suspend fun ListingViewModel.trackOpenSearchCoroutine() {
    SuspendUseCase.asFlow(
        analytics,
        ListingTrackingEvent.OpenListing,
    ).collect()
}
