/*
 * Sends an intercepted web view analytics event to the view model's tracker and suspends until the
 * tracker's flow completes.
 */
package app.showoffer

import app.core.flow.SuspendUseCase
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import webview.WebViewAction

internal class TrackWebViewEventAction(
    private val viewModel: HybridShowOfferViewModel,
    private val analyticsEvent: WebViewEventBusAnalyticsEvent
) {
    suspend operator fun invoke(){
        // Calling collect() with no handler only drains the flow, and its values are discarded.
        SuspendUseCase.asFlow(viewModel.analyticsTracker, WebViewAction.InterceptedWebViewAnalyticsEvent(analyticsEvent))
            .collect()
    }
}
