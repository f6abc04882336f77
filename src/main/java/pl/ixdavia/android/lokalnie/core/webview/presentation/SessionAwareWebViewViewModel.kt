package pl.ixdavia.android.lokalnie.core.webview.presentation

import app.webview3.WebViewAnalyticsHandler
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import environment.GetEnvironmentTypeWorker
import events.WebViewEvent
import events.WebViewEvent.Error
import events.WebViewEvent.Idle
import events.WebViewEvent.OnFinished
import events.WebViewEvent.OnLoadResource
import events.WebViewEvent.OnPageStarted
import events.WebViewEvent.OnReceivedTitle
import events.WebViewEvent.OnSendFile
import events.WebViewEvent.OnStartLoadingUrl
import events.WebViewEvent.PageVisible
import events.WebViewEvent.Ready
import events.WebViewEvent.Reload
import flow.executeAsEither
import location3.GoogleMobileLocationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationGateway
import app.permission.PermissionRequester
import brironor.ReduxViewModel
import web.filechooser.WebChromeEvent
import webstate.WebViewState

class SessionAwareWebViewViewModel(
    private val environmentTypeWorker: GetEnvironmentTypeWorker,
    locationProvider: GoogleMobileLocationProvider,
    private val webViewTracker: WebViewAnalyticsHandler,
    private val locationPermissionHandler: PermissionRequester,
) : ReduxViewModel<WebViewState, WebChromeEvent>(WebViewState()) {

    private val locationGateway: LocationGateway = locationProvider

    init {
        with(viewModelScope) {
            // Runs once for each ViewModel instance, when it is created.
            launch { webViewTracker.trackOpenWebView() }
        }
    }

    /**
     * Holds the URL of the last started page. It is null until the first OnPageStarted.
     */
    private val pageUrl = MutableStateFlow<String?>(null)

    private suspend fun handleEvent(event: WebViewEvent) {
        // Each event takes at most one branch. Event types not listed here change nothing.
        when {
            event is Ready -> setState { dismissErrorState() }
            event is Idle -> {
                setState { clearErrorState() }
                setEffect { emitNoEffect() }
            }
            // The session flag is enabled when a load starts, disabled on OnPageStarted and
            // cleared on PageVisible.
            event is OnStartLoadingUrl -> setState { enableSessionFlag() }
            event is OnPageStarted -> {
                setState { disableSessionFlag() }
                pageUrl.value = event.url
            }
            event is PageVisible -> setState { clearSessionFlag() }
            event is OnLoadResource -> setEffect { forwardEffect(event) }
            event is Error -> setState { applyResultState(event) }
            event is OnFinished -> setState { updateLocationState(event) }
            event is OnReceivedTitle -> onReceivedTitle(event)
            event is Reload -> locationPermissionHandler.requestPermissions()
            event is OnSendFile -> setEffect { emitLocationEffect(event) }
        }
    }

    private suspend fun onReceivedTitle(event: OnReceivedTitle) {
        // A failed environment lookup is mapped to a fallback instead of being thrown.
        val baseUrl = environmentTypeWorker.executeAsEither()
            .map { env -> env.webUrl }
            .getOrElse { "" }

        // Titles are shown only for pages of the own web domain.
        val title = if (event.url.contains(baseUrl)) event.title else ""
        // Set on every title event, so a page from another domain replaces the previous title.
        setState { copy(title = title) }
    }

    interface Factory {
        fun create(
            locationPermissionHandler: PermissionRequester,
        ): SessionAwareWebViewViewModel
    }
}
