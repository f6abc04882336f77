package sink

import trackers.SupportedType
import trackertype.TrackerType

/**
 * Kind of an analytics sink, with the tracker kind (AnalyticsEvent.withSupportedTypes) whose limited events it takes:
 * the "Cookie Monster" sink takes the web-view tracker's (WebViewTrackerImpl's hits of a web page's categories, which
 * WebViewAnalyticsHandler keeps from the event logger).
 */
enum class SinkType(val supportedType: SupportedType) {
    CookieMonster(TrackerType.WebView)
}
