/*
 * Records a tracking event by calling the event's own track method with the injected tracker.
 */
package app.homepage.domain

import app.core.flow.SuspendUseCase
import app.cart.tracking.IncompleteCartBoxEvents
import app.offers.TrackingEvent

class TrackHomepageEventUseCase(
    private val homepageTracker: IncompleteCartBoxEvents
) : SuspendUseCase<TrackingEvent>() {
    override suspend fun execute(parameters: TrackingEvent) {
        parameters.track(homepageTracker)
    }
}
