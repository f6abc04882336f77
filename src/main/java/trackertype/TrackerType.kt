package trackertype

import trackers.SupportedType

/**
 * The tracker kinds events are limited to: the default tracker and the web-view tracker.
 */
enum class TrackerType : SupportedType {
    Default,
    WebView
}
