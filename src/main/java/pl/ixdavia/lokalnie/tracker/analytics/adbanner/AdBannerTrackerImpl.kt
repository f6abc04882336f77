/*
 * Sends each ad banner click to the analytics sink as a hit with category ad_banner_click and
 * action CLICK.
 */
package pl.ixdavia.lokalnie.tracker.analytics.adbanner

import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker.AdBannerEntryPoint
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class AdBannerTrackerImpl(
    private val eventSink: AnalyticsSink
): AdBannerTracker {

    override fun trackClick(entryPoint: AdBannerEntryPoint, url: String, title: String?) {
        eventSink.track(AnalyticsEvent.createHit(
            category = AdBannerEventName.AD_BANNER_CLICK.value,
            action = AnalyticsEvent.Action.CLICK.value,
            label = entryPoint.value,
            customParameters = mapOf("url" to url, "title" to title))
        )
    }

    enum class AdBannerEventName(val value: String) {
        AD_BANNER_CLICK("ad_banner_click");
    }
}
