/*
 * Tracks an open event for each non-null url. A newer url cancels tracking of the previous one,
 * and the call suspends until its coroutine is cancelled.
 */
package app.webview.session

import app.core.flow.invoke
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import webview.WebViewAction

suspend fun SessionAwareWebViewViewModel.trackOpenWebView() = url.asStateFlow()
    .filterNotNull()
    .flatMapLatest { trackEventUseCase(WebViewAction.OpenWebView(it)) }
    .collect()
