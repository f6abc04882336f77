/*
 * Sends web view analytics actions to one of two trackers. Opening a web view, and intercepted
 * events that have a category, are handed to the web view tracker. An intercepted event with no
 * category but with an event name goes to the adapter tracker instead.
 */
package app.webview3

import app.core.flow.SuspendUseCase
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import app.analytics2.AnalyticsTrackerAdapter
import trackertype.TrackerType
import webview.WebViewAction

class WebViewAnalyticsHandler(
    private val webViewTracker: WebViewTracker,
    private val firebaseAnalyticsTracker: AnalyticsTrackerAdapter
) : SuspendUseCase<WebViewAction>() {

    override suspend fun doWork(params: WebViewAction) {
        when (params) {
            is WebViewAction.OpenWebView -> {
                params.track(webViewTracker)
            }
            is WebViewAction.InterceptedWebViewAnalyticsEvent -> {
                when {
                    // A category takes precedence, so an event with both a category and an event
                    // name reaches only the web view tracker.
                    params.event.category != null -> {
                        params.track(webViewTracker)
                    }
                    // An intercepted event with neither a category nor an event name is dropped
                    // without tracking.
                    params.event.event != null -> {
                        val params = params.event
                        val category = params.event
                        if (category != null) {
                            // The event is sent as a HIT limited to TrackerType.Default. The
                            // action falls back to the OTHER value when it is null, and the label
                            // and custom parameters are passed unchanged.
                            firebaseAnalyticsTracker.track(
                                AnalyticsEvent(
                                    type = AnalyticsEvent.Type.HIT,
                                    category = category,
                                    action = params.action ?: AnalyticsEvent.Action.OTHER.value,
                                    label = params.label,
                                    customParameters = params.customParams
                                ).withSupportedTypes(listOf(TrackerType.Default))
                            )
                        }
                    }
                }
            }
        }
    }
}
