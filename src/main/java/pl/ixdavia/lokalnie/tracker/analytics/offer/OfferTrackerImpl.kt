/*
 * Records each offer opening as one offer_enter screen event and sends it straight to the injected
 * sink. Its label is the entry point's value, and it carries the offer id as the offer_id custom
 * parameter.
 */
package pl.ixdavia.lokalnie.tracker.analytics.offer

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class OfferTrackerImpl(
    private val eventSink: AnalyticsSink
) : OfferTracker {
    enum class Category(val value: String) {
        OFFER_OPEN("offer_enter")
    }

    /**
     * offerId is not checked here, so whatever string arrives, empty included, is sent as
     * offer_id.
     */
    override fun trackEntryPoint(point: OfferTracker.OfferEntryPoint, offerId: String) {
        val event = AnalyticsEvent.createScreen(
            Category.OFFER_OPEN.value,
            label = point.value,
            customParameters = mapOf("offer_id" to offerId)
        )
        eventSink.track(event)
    }
}
