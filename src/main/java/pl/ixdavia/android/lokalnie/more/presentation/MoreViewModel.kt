package pl.ixdavia.android.lokalnie.more.presentation

import offerdetails.TrackingAction2 as TrackingAction
import androidx.lifecycle.viewModelScope
import app.auth.LogoutUseCase
import cart2.GetIncompleteCartUseCase
import cart2.IncompleteCartFlowUseCase
import app.more.collectProgress
import app.cart.tracking2.CartBoxAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import either.getOrNull
import kotlinx.coroutines.launch
import app.more.fetch.MoreFetchUseCase
import app.more2.MoreAction
import app.more2.MoreViewState as MoreState
import app.core.flow.withProgress
import brironor.ReduxViewModel
import app.core.flow.asFlow

/**
 * ViewModel that fetches and holds the data of the More section.
 */
class MoreViewModel @AssistedInject constructor(
    @Assisted
    version: String,
    private val dataSource: MoreFetchUseCase,
    val configProvider: LogoutUseCase,
    val moreDataRepository: IncompleteCartFlowUseCase,
    val sessionRepository: GetIncompleteCartUseCase,
    private val analyticsTracker: TrackingAction,
) : ReduxViewModel<MoreState, MoreAction>(MoreState(false, version, null, null, false, false, null)) {

    @AssistedFactory
    interface MoreViewModelFactory {
        fun create(
            version: String,
        ): MoreViewModel
    }

    init {
        // Collected in its own coroutine (collectProgress launches it), so it doesn't hold back the
        // fetch and tracking below.
        collectProgress()
        tryToFetchData()
        // Sent once for each ViewModel instance, because it runs from init.
        trackEvent(action = CartBoxAction.HideCartBox)
    }

    fun trackEvent(action: CartBoxAction) {
        viewModelScope.launch {
            analyticsTracker(action)
        }
    }

    fun tryToFetchData() {
        viewModelScope.launch {
            // A failed response sets moreData to null, replacing any earlier data. progressCounter
            // reflects the fetch while it runs.
            dataSource.asFlow(Unit).withProgress(progressCounter).collectAndSetState { response ->
                copy(moreData = response.getOrNull(), error = response.errorOrNull())
            }
        }
    }

    /** The error placeholder's retry button: fetches the data again. */
    fun retry() = tryToFetchData()

    /** The error placeholder's close button: hides the error. */
    fun errorClosed() {
        launchSetState { copy(error = null) }
    }
}
