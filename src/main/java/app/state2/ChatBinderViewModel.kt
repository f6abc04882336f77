/*
 * Starts the chat-binding pipeline on creation: the session provider's flow is cast to Session
 * results, tracked through progressCounter and collected by ChatFlagCollector. A second coroutine
 * folds progressCounter changes into the view state through ProgressUpdater.
 */
package app.state2

import androidx.lifecycle.viewModelScope
import app.auth.SessionInfoProvider
import app.chat.ChatTrackingAction
import app.core.flow.unitFlowFromScope
import app.core.progress.withProgress
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import app.state3.Session
import brironor.ReduxViewModel

// viewmodel
class ChatBinderViewModel(
    val chatUseCase: SessionInfoProvider,
    val flagProvider: ChatTrackingAction,
): ReduxViewModel<ChatBinderViewState, StateHolder>(
    initialState = ChatBinderViewState()
) {

    init {

        viewModelScope.launch { collectAndSetState(progressCounter.asFlow(), ProgressUpdater) }

        // Launched on its own so the pipeline runs alongside progress collection.
        viewModelScope.launch { getFlagAndBindChat() }

    }

    //here is the pipeline
    suspend fun getFlagAndBindChat() = unitFlowFromScope(chatUseCase)
        .map { result -> result.map { it as Session } }
        .withProgress(progressCounter)
        .collect(ChatFlagCollector(this))

}
