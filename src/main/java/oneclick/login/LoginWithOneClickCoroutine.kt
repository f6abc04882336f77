/*
 * Runs a one-click login for the account chooser and turns its outcome into analytics events and
 * one-shot UI effects. The use case flow is built inside viewModelScope and shared with
 * progressCounter, the same object the view model's init block turns into its loading state.
 * Success leads to LoginSuccessful and failure leads to ShowError.
 */
package oneclick.login

import analytics.events.AnalyticsEvent2 as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlowFromScope
import app.lazy.share
import app.core.result.Result
import app.errors.toDisplayMessage
import app.errors.toLocalizedMessage
import app.oneclick2.OneClickAccountChooserEffects.LoginSuccessful
import app.oneclick2.OneClickAccountChooserEffects.ShowError
import kotlinx.coroutines.launch

/**
 * Each call launches its own coroutine in viewModelScope, so the work is cancelled when the view
 * model is cleared.
 */
fun OneClickAccountChooserViewModel.loginWithOneClick() {
    viewModelScope.launch {
        val payload = unitFlowFromScope(accountChooserRepository)
            .share(progressCounter)

        // Every emitted Result is handled. Only the Right and Failure branches have effects, and
        // any other subtype is ignored.
        payload.collect {
            when (it) {
                is Result.Right -> {
                    // The finish event is dispatched before the effect is set.
                    analyticsTracker.dispatch(AnalyticsEvent.FinishEvent)
                    setEffect {
                        LoginSuccessful
                    }
                }
                is Result.Failure -> {
                    // The same error is formatted twice: a display message for analytics and a
                    // message localized through resources for the user.
                    analyticsTracker.dispatch(AnalyticsEvent.Error(it.error.toDisplayMessage()))
                    setEffect {
                        ShowError(it.error.toLocalizedMessage(resources))
                    }
                }
            }
        }
    }
}
