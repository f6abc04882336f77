/*
 * Records web-view activity through the injected sink. openUrl sends a screen event in the
 * web_view_enter category. trackEvent rebuilds a caller's WebViewAnalyticsEvent as a HIT event.
 */
package pl.ixdavia.lokalnie.tracker.analytics.webview

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import supportedtypes.supportedTypesOf
import trackertype.TrackerType
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker.WebViewAnalyticsEvent

class WebViewTrackerImpl(private val eventSink: AnalyticsSink) : WebViewTracker {

  /**
   * The URL goes in the event's label, not in customParams.
   */
  override fun openUrl(url: String) {
    val event: AnalyticsEvent = AnalyticsEvent.createScreen(
      category = Category.WEB_VIEW_OPEN.value,
      label = url
    )

    eventSink.track(event)
  }

  /**
   * The caller's name becomes the category. A null action falls back to Action.OTHER's value and
   * null params become an empty map, so only the label can stay null. withSupportedTypes tags the
   * event with supportedTypesOf(TrackerType.WebView).
   */
  override fun trackEvent(webViewEvent: WebViewAnalyticsEvent) {
    val event: AnalyticsEvent =
      AnalyticsEvent(
        type = AnalyticsEvent.Type.HIT,
        category = webViewEvent.name,
        action = webViewEvent.action ?: AnalyticsEvent.Action.OTHER.value,
        label = webViewEvent.label,
        customParameters = webViewEvent.customParams ?: emptyMap()
      ).withSupportedTypes(supportedTypesOf(TrackerType.WebView))

    eventSink.track(event)
  }

  @Suppress("Detekt.StringLiteralDuplication")
  enum class Category(val value: String) {
    WEB_VIEW_OPEN(value = "web_view_enter")
  }
}
