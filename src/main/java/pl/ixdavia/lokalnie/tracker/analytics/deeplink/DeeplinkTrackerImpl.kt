/*
 * Reports each opened deep link as a single hit whose value is a JSON object holding the uri and
 * the referrer. The hit is limited to the Default tracker type.
 */
package pl.ixdavia.lokalnie.tracker.analytics.deeplink

import trackertype.TrackerType
import app.callback.StringPairCallback
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

internal class DeeplinkTrackerImpl(
    private val eventSender: AnalyticsSink,
) : StringPairCallback {

    /**
     * Example: uri "x?q=50%" with referrer "r" encodes to {"uri":"x?q=50%","referrer":"r"}, which
     * then becomes {"uri":"x?q=50%%","referrer":"r"}.
     */
    override fun onPair(uri: String, referrer: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.OPEN_DEEP_LINK.value,
                action = AnalyticsEvent.Action.OTHER.value,
                // serialized uri/referrer pair with percent signs doubled
                value = Json.encodeToString(
                    mapOf(
                        "uri" to uri,
                        "referrer" to referrer,
                    ),
                ).replace("%", "%%"),
            ).withSupportedTypes(listOf(TrackerType.Default)),
        )
    }

    enum class Category(val value: String) {
        OPEN_DEEP_LINK("DeepLink"),
    }
}
