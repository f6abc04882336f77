/*
 * Wraps an intercepted analytics event in a WebViewAction and collects the tracking flow. The call
 * suspends until the flow completes and discards its values.
 */
package app.webview.session

import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import webview.WebViewAction

suspend fun SessionAwareWebViewViewModel.trackInterceptedWebViewAnalyticsEvent(analyticsEvent: WebViewEventBusAnalyticsEvent) =
    trackEventUseCase(WebViewAction.InterceptedWebViewAnalyticsEvent(analyticsEvent)).collect()
