package pl.ixdavia.android.lokalnie.more.presentation

import offerdetails.TrackingAction
import androidx.lifecycle.viewModelScope
import app.auth.LogoutUseCase
import cart2.GetIncompleteCartUseCase
import cart2.IncompleteCartFlowUseCase
import cart.collectProgressCoroutine
import app.cart.tracking2.CartBoxAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import either.getOrNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.more.fetch.MoreFetchUseCase
import app.more2.MoreAction
import moremodel.MoreState
import progress.withProgress
import brironor.ReduxViewModel
import usecase.asFlow
import usecase.track

/**
 * ViewModel that fetches and holds the data of the More section.
 */
internal class MoreViewModel @AssistedInject constructor(
    @Assisted
    version: String,
    private val dataSource: MoreFetchUseCase,
    private val configProvider: LogoutUseCase,
    private val moreDataRepository: IncompleteCartFlowUseCase,
    private val sessionRepository: GetIncompleteCartUseCase,
    private val analyticsTracker: TrackingAction,
) : ReduxViewModel<MoreState, MoreAction>(MoreState(version = version)) {

    @AssistedFactory
    interface MoreViewModelFactory {
        fun create(
            version: String,
        ): MoreViewModel
    }

    init {
        viewModelScope.launch {
            // Launched in its own coroutine because collecting a flow suspends; collected inline,
            // it would hold back the fetch and tracking below.
            sessionRepository.incompleteCartSessionFlow.collectProgressCoroutine(statePublisher = this@MoreViewModel)
        }
        tryToFetchData()
        // Sent once for each ViewModel instance, because it runs from init.
        trackEvent(action = CartBoxAction.HideCartBox)
    }

    fun trackEvent(action: CartBoxAction) {
        viewModelScope.launch {
            // The empty collect() runs the tracking flow only for its effect; any emitted values
            // are dropped.
            analyticsTracker.track(action).collect()
        }
    }

    fun tryToFetchData() {
        viewModelScope.launch {
            // A failed response sets moreData to null, replacing any earlier data. progressCounter
            // reflects the fetch while it runs.
            dataSource.asFlow().withProgress(progressCounter).collectAndSetState { response ->
                copy(moreData = response.getOrNull())
            }
        }
    }
}
