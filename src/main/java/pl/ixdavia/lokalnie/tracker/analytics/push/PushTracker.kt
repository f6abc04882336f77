/*
 * Contract for tracking push fires and clicks, both given the same source, trace id and URL.
 */
package pl.ixdavia.lokalnie.tracker.analytics.push

interface PushTracker {
    fun trackFire(data: PushTrackingData)
    fun trackClick(data: PushTrackingData)

    data class PushTrackingData(
        val source: String,
        val traceId: String?,
        val url: String?
    )
}
