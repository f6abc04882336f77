/*
 * Builds the header state from a greeting message, resolved once at start, and pairs of header
 * data and incomplete cart. New header data reaches the state only through the cart flow, so it
 * shows up with the next cart emission and not before.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model.header

import androidx.lifecycle.viewModelScope
import bo.DismissIncompleteCartUseCase
import bo.GetIncompleteCartUseCase
import fm.TrackChatAnalyticsEventUseCase
import gv.HeaderData
import ho.BaseViewModel
import hv.HeaderDataUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pv.HeaderEffect
import qv.GreetingMessageResolver
import qv.HeaderState

class HeaderViewModel(
    val headerDataUseCase: HeaderDataUseCase,
    val greetingMessageResolver: GreetingMessageResolver,
    val getIncompleteCartUseCase: GetIncompleteCartUseCase,
    val dismissIncompleteCartUseCase: DismissIncompleteCartUseCase,
    val trackHomepageAnalyticsEventUseCase: TrackChatAnalyticsEventUseCase,
) : BaseViewModel<HeaderState, HeaderEffect>(
    HeaderState()
) {
    /**
     * Cart collection for the latest header data; null until header data first arrives.
     */
    private var incompleteCartJob: Job? = null

    init {
        viewModelScope.launchSetState {
            copy(greetingMessage = greetingMessageResolver.resolve())
        }
        // Every header data emission starts another cart collection, and the earlier one is
        // cancelled.
        viewModelScope.launch {
            headerDataUseCase.loadData()
                .collect { headerData -> loadIncompleteCart(headerData) }
        }
    }

    private fun loadIncompleteCart(headerData: HeaderData) {
        // Cancelling the older collection keeps it from writing a cart paired with outdated header
        // data.
        incompleteCartJob?.cancel()
        incompleteCartJob = viewModelScope.launch {
            getIncompleteCartUseCase.getIncompleteCart().collectAndSetState { cart ->
                copy(
                    incompleteCart = cart,
                    headerData = headerData,
                )
            }
        }
    }
}
