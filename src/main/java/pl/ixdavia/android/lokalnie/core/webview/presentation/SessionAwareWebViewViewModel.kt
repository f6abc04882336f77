/*
 * Holds the state of a session-aware WebView screen as a ReduxViewModel, which changes state
 * through reducers and emits one-off effects. handleEvent maps each WebView lifecycle event to a
 * reducer or effect. Loading moves the session flag through enable, disable and clear, and records
 * the started URL. A page's geolocation prompt is stored until onLocationPermission delivers the
 * user's decision. Login results, back presses, state changes, retries and bus analytics each run
 * in viewModelScope.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation

import app.webview3.WebViewAnalyticsHandler
import androidx.lifecycle.viewModelScope
import app.core.result.getOrElse
import app.webview.session.trackOpenWebView
import app.webview.session.checkIsLocationEnabled
import app.webview.session.loginResultSuspend
import app.webview.session.onBackPressedSuspend
import app.webview.session.trackInterceptedWebViewAnalyticsEvent
import app.webview.session.webViewStateSuspend
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent as BusEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventBusAnalyticsEvent
import environment.GetEnvironmentTypeWorker
import app.webview2.WebViewState as WebViewEvent
import app.webview2.WebViewState.Error
import app.webview2.WebViewState.Idle
import app.webview2.WebViewState.OnFinished
import app.webview2.WebViewState.OnLoadResource
import app.webview2.WebViewState.OnPageStarted
import app.webview2.WebViewState.OnReceivedTitle
import app.webview2.WebViewState.OnSendFile
import app.webview2.WebViewState.OnStartLoadingUrl
import app.webview2.WebViewState.PageVisible
import app.webview2.WebViewState.Ready
import app.webview2.WebViewState.OnGeolocationPermissionsShowPrompt
import app.core.flow.executeAsEither
import location3.GoogleMobileLocationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationGateway
import app.permission.PermissionRequester
import brironor.ReduxViewModel
import app.webview.session.ApplyResultState
import app.webview.session.ClearErrorStateLambda
import app.webview.session.ClearSessionFlag
import app.webview.session.DisableSessionFlag
import app.webview.session.DismissErrorStateLambda
import app.webview.session.EmitLocationEffectLambda
import app.webview.session.EmitNoEffectLambda
import app.webview.session.EnableSessionFlag
import app.webview.session.ForwardEffect
import app.webview.session.UpdateLocationStateLambda
import contract.FormWebChromeEvent as WebChromeEvent
import contract.SessionAwareWebViewState as WebViewState

class SessionAwareWebViewViewModel(
    private val environmentTypeWorker: GetEnvironmentTypeWorker,
    locationProvider: GoogleMobileLocationProvider,
    internal val trackEventUseCase: WebViewAnalyticsHandler,
    private val locationPermissionHandler: PermissionRequester,
) : ReduxViewModel<WebViewState, WebChromeEvent>(WebViewState()) {

    val locationGateway: LocationGateway = locationProvider

    /**
     * The URL from the latest OnPageStarted. It stays null until the first page starts.
     */
    internal val url = MutableStateFlow<String?>(null)

    /** The page's pending geolocation prompt, answered from the user's location permission decision. */
    private var geolocationPrompt: OnGeolocationPermissionsShowPrompt? = null

    init {
        with(viewModelScope) {
            // Runs once per ViewModel, so the open is tracked once even if the screen is
            // recreated.
            launch { trackOpenWebView() }
        }
    }

    /**
     * Events matching no branch are ignored. In a normal load, OnStartLoadingUrl enables the
     * session flag, OnPageStarted disables it, and PageVisible clears it.
     */
    suspend fun handleEvent(event: WebViewEvent) {
        when {
            event is Ready -> setState(DismissErrorStateLambda())
            event is Idle -> {
                setState(ClearErrorStateLambda())
                setEffect(EmitNoEffectLambda())
            }
            event is OnStartLoadingUrl -> setState(EnableSessionFlag)
            event is OnPageStarted -> {
                setState(DisableSessionFlag)
                url.value = event.url
            }
            event is PageVisible -> setState(ClearSessionFlag)
            event is OnLoadResource -> setEffect(ForwardEffect(event))
            event is Error -> setState(ApplyResultState(this, event))
            event is OnFinished -> setState(UpdateLocationStateLambda(event))
            event is OnReceivedTitle -> onReceivedTitle(event)
            // The page's geolocation prompt (from FlowWebViewChromeClient).
            event is OnGeolocationPermissionsShowPrompt -> {
                // Stored before the permission request so the answer can reach the page's
                // callback. A newer prompt replaces one that has not been answered.
                geolocationPrompt = event
                locationPermissionHandler.requestPermissions()
            }
            event is OnSendFile -> setEffect(EmitLocationEffectLambda(event))
        }
    }

    fun onLocationPermission(granted: Boolean) {
        // The last argument, false, tells the WebView not to retain the decision, so the page can
        // prompt again later.
        geolocationPrompt?.run { callback?.invoke(origin, granted, false) }
        // Cleared so that a repeated answer cannot invoke the callback a second time.
        geolocationPrompt = null
        // The location-enabled check runs only when permission was granted.
        if (granted) checkLocationEnabled()
    }

    fun checkLocationEnabled() {
        viewModelScope.launch { checkIsLocationEnabled() }
    }

    fun onLoginResult(loggedIn: Boolean) {
        viewModelScope.launch { loginResultSuspend(this@SessionAwareWebViewViewModel, loggedIn) }
    }

    fun onBackPressed(canGoBack: Boolean) {
        // The reducer receives the current state together with whether the WebView can go back.
        launchWithState { state -> onBackPressedSuspend(state, this, canGoBack) }
    }

    fun onWebViewStateChanged(state: WebViewEvent) {
        viewModelScope.launch { webViewStateSuspend(this@SessionAwareWebViewViewModel, state) }
    }

    // Events of the page's event bus: the analytics ones are tracked.
    fun onWebViewEvent(event: BusEvent) {
        val data = event.data
        // Bus events carrying any other kind of data are dropped.
        if (data is WebViewEventBusAnalyticsEvent) viewModelScope.launch { trackInterceptedWebViewAnalyticsEvent(data) }
    }

    // The error view's retry loads the page again.
    fun onRetry() {
        viewModelScope.launch { setEffect { WebChromeEvent.Reload } }
    }

    private suspend fun onReceivedTitle(event: OnReceivedTitle) {
        // The environment's web URL, with getOrElse supplying the fallback when the lookup fails.
        val baseUrl = environmentTypeWorker.executeAsEither()
            .map { env -> env.webUrl }
            .getOrElse("")

        // Titles are shown only for pages of the own web domain.
        val title = if (event.url.contains(baseUrl)) event.title else ""
        setState { copy(title = title) }
    }

    interface Factory {
        /**
         * The permission requester is supplied per creation. handleEvent uses it for geolocation
         * prompts.
         */
        fun create(
            locationPermissionHandler: PermissionRequester,
        ): SessionAwareWebViewViewModel
    }
}
