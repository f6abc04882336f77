/*
 * Holds the homepage header state: on creation it sets the hourly greeting from local time and
 * folds each header-data result into state through HeaderStateReducer. Action classes here call
 * trackEvent, and CloseIncompleteCartBox runs cartActions.
 */
package homepage.header

import androidx.lifecycle.viewModelScope
import app.core.flow.SuspendUseCase
import app.core.flow.unitFlowFromScope
import app.homepage.domain.GetHeaderDataUseCase as HeaderDataFlowFactory
import app.homepage.domain.TrackHomepageEventUseCase
import app.offers.TrackingEvent
import cart2.GetIncompleteCartUseCase
import cart2.IncompleteCartFlowUseCase
import app.core.flow.asFlow
import java.time.LocalDateTime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import navigation.WebAction
import brironor.ReduxViewModel

class HeaderViewModel(
    private val userSession: HeaderDataFlowFactory,
    private val greetingProvider: GreetingProvider,
    internal val cartRepository: IncompleteCartFlowUseCase,
    internal val cartActions: GetIncompleteCartUseCase,
    private val analyticsTracker: TrackHomepageEventUseCase
) : ReduxViewModel<HeaderViewState, WebAction>(initialState = HeaderViewState()) {

    init {
        launchSetState(viewModelScope) {
            // Computed once at creation, so the greeting does not change while the view model
            // lives.
            copy(hourlyGreeting = greetingProvider.getHourlyGreeting(LocalDateTime.now()))
        }
        viewModelScope.launch {
            collectAndSetState(
                unitFlowFromScope(userSession),
                HeaderStateReducer
            )
        }
    }

    internal fun trackEvent(event: TrackingEvent) {
        // Fire-and-forget: the caller returns at once, and the tracking stops if viewModelScope is
        // cancelled.
        viewModelScope.launch {
            SuspendUseCase.asFlow(analyticsTracker, event).collect()
        }
    }
}
