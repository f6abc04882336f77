/*
 * Sends a listing tracking event to the listing tracker by letting the event record itself on it.
 */
package app.usecase

import app.core.flow.SuspendUseCase
import billing.ListingTrackingEvent
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTracker

class ListingTrackingUseCase constructor(
    private val listingTracker: ListingTracker,
) : SuspendUseCase<ListingTrackingEvent>() {
    override suspend fun execute(params: ListingTrackingEvent) {
        params.track(listingTracker)
    }
}
