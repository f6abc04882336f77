/*
 * Sets out the web-view tracking contract: report an opened URL, or forward a named event whose
 * action, label and params may be null.
 */
package pl.ixdavia.lokalnie.tracker.analytics.webview

interface WebViewTracker {

  fun openUrl(url: String)
  fun trackEvent(event: WebViewAnalyticsEvent)

  data class WebViewAnalyticsEvent(
    val name: String,
    val action: String?,
    val label: String?,
    val customParams: Map<String, Any>?,
  )
}
