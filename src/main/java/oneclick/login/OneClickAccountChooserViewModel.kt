/*
 * Holds the one-click account chooser's state and its dependencies. On creation it dispatches a
 * reset analytics event and mirrors progressCounter into the view state's loading flag.
 */
package oneclick.login

import android.content.res.Resources
import analytics.events.AnalyticsDispatcher
import analytics.events.AnalyticsEvent2 as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.oneclick2.OneClickAccountChooserEffects
import app.oneclick2.OneClickAccountChooserViewState
import kotlinx.coroutines.launch
import oneclick.OneClickLoginUseCase
import brironor.ReduxViewModel

/**
 * These constructor properties are public because the loginWithOneClick extension and
 * OneClickLoginSheet read them directly.
 */
class OneClickAccountChooserViewModel(
    val accountChooserRepository: OneClickLoginUseCase,
    val analyticsTracker: AnalyticsDispatcher,
    val resources: Resources
) : ReduxViewModel<OneClickAccountChooserViewState, OneClickAccountChooserEffects>(
    initialState = OneClickAccountChooserViewState(false),
) {

    init {
        // This is dispatched once per instance. Because the sheet obtains the view model with
        // activityViewModels, that means once per activity scope.
        analyticsTracker.dispatch(AnalyticsEvent.ResetEvent)
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and each emitted value replaces the
            // whole state with a new loading flag.
            progressCounter
                .asFlow()
                .collectAndSetState { loading -> OneClickAccountChooserViewState(loading) }
        }
    }
}
