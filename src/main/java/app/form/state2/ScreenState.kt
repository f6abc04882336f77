/*
 * A sealed hierarchy of screen states, made of a failure branch with idle, ready and error cases
 * plus one case carrying the description web view's first event. Every case implements
 * AccountChooserMarker.
 */
package app.form.state2

import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent

sealed class ScreenState : AccountChooserMarker {

    sealed class FailureState : ScreenState() {
        object IdleState : FailureState()
        object ReadyState : FailureState()
        data class Error(val error: AppError) : FailureState()
    }

    data class InitDescriptionWebViewEvent(val initialDescriptionWebViewEvent: WebViewEvent) :
        ScreenState()
}
