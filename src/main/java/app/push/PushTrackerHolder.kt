/*
 * Holds a PushTracker and defines a Serializable record of a push's source, optional trace id and
 * URL.
 */
package app.push

import java.io.Serializable
import pl.ixdavia.lokalnie.tracker.analytics.push.PushTracker

class PushTrackerHolder(val pushTracker: PushTracker) {
    data class PushBundleData(
        val source: String,
        val traceId: String?,
        val url: String?
    ) : Serializable
}
