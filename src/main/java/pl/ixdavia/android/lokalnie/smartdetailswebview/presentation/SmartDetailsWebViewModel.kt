/*
 * Turns web-page events into one-off effects. The state type is Unit, so the view model keeps no
 * state.
 */
package pl.ixdavia.android.lokalnie.smartdetailswebview.presentation

import androidx.lifecycle.viewModelScope
import app.core.flow.AccountChooserMarker
import brironor.ReduxViewModel
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes

/** The Smart! details page's view model: the page's "open Lanralix" event (openSmartLanralixModal) opens the Lanralix screen. */
class SmartDetailsWebViewModel : ReduxViewModel<Unit, SmartDetailsWebViewEffect>(Unit) {

    fun onWebViewEvent(event: WebViewEvent) {
        // Any other event type is ignored. A match hands viewModelScope to launchSetEffect
        // together with the single OpenLanralix object, so every effect it emits is the same
        // instance.
        if (event.type == WebViewEventsTypes.OPEN_SMART_LANRALIX_MODAL) {
            launchSetEffect(viewModelScope) { SmartDetailsWebViewEffect.OpenLanralix }
        }
    }
}

sealed class SmartDetailsWebViewEffect : AccountChooserMarker {
    object OpenLanralix : SmartDetailsWebViewEffect()
}
