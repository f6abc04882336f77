/*
 * Turns push-notification tracking data into hit events and hands each one to the injected
 * AnalyticsSink. Each track method builds a small serializable value through a companion factory
 * and encodes it to JSON with kotlinx.serialization. It then doubles every percent sign and passes
 * the result as the event value, along with a map holding the trace id. Neither method keeps
 * state, so calls may come in any order.
 */
package pl.ixdavia.lokalnie.tracker.analytics.push

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

internal class PushTrackerImpl(private val tracker: AnalyticsSink) : PushTracker {

    override fun trackFire(data: PushTracker.PushTrackingData) {
        val traceId = data.traceId.orEmpty()
        val value = createHitEventPushFire(data.source, traceId)
        // The JSON holds traceId as an empty string when it is absent, while the map keeps the
        // original, possibly null, value; a source of a%b is sent as a%%b.
        val event = AnalyticsEvent.createHit("Push", "Other", "notifications-fire", Json.encodeToString(value).replace("%", "%%"), mapOf("traceId" to data.traceId))
        tracker.track(event)
    }

    override fun trackClick(data: PushTracker.PushTrackingData) {
        val traceId = data.traceId.orEmpty()
        val value = createHitPushClick(traceId, data.url)
        val event = AnalyticsEvent.createHit("PushClick", AnalyticsEvent.Action.CLICK.value, "notifications-fire", Json.encodeToString(value).replace("%", "%%"), mapOf("traceId" to data.traceId))
        tracker.track(event)
    }

    @Serializable
    data class PushTrackingValue(
        val source: String,
        val traceId: String,
        val displayed: Boolean
    )

    @Serializable
    data class PushTrackingTraceIdAndUri(
        val traceId: String,
        val uri: String,
    )

    private companion object {
        private fun createHitEventPushFire(source: String, traceId: String): PushTrackingValue {
            return PushTrackingValue(source, traceId, true)
        }

        private fun createHitPushClick(traceId: String, url: String?): PushTrackingTraceIdAndUri {
            // A null URL becomes an empty uri, and a URL padded with spaces is sent trimmed.
            return PushTrackingTraceIdAndUri(traceId, url?.trim().orEmpty())
        }
    }
}
