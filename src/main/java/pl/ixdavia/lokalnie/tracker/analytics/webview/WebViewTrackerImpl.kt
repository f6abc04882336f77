package pl.ixdavia.lokalnie.tracker.analytics.webview

import eventsink.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import supportedtypes.supportedTypesOf
import trackertype.TrackerType

class WebViewTrackerImpl(private val eventSink: AnalyticsSink) : WebViewTracker {

  /**
   * The URL goes in the event's url field, not in customParams.
   */
  override fun openUrl(url: String) {
    val event: AnalyticsEvent = AnalyticsEvent.createScreen(
      screen = Category.WEB_VIEW_OPEN.value,
      url = url
    )

    eventSink.track(event)
  }

  override fun trackEvent(webViewEvent: WebViewAnalyticsEvent) {
    // Sent as a HIT limited to the WebView tracker type. A null action becomes OTHER and null
    // params become an empty map.
    val event: AnalyticsEvent =
      AnalyticsEvent(
        eventType = AnalyticsEvent.Type.HIT,
        name = webViewEvent.name,
        action = webViewEvent.action ?: AnalyticsEvent.Action.OTHER.value,
        label = webViewEvent.label,
        customParams = webViewEvent.customParams ?: emptyMap()
      ).withSupportedTypes(supportedTypes = supportedTypesOf(TrackerType.WebView))

    eventSink.track(event)
  }

  @Suppress("Detekt.StringLiteralDuplication")
  enum class Category(val value: String) {
    WEB_VIEW_OPEN(value = "web_view_enter")
  }
}
