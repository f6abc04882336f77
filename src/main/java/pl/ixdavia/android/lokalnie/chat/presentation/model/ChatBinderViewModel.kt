/*
 * View model that starts from a default ChatBinderState and, once per instance, launches
 * ChatBinderInitCoroutine during construction.
 */
package pl.ixdavia.android.lokalnie.chat.presentation.model

import analytics.TrackChatAnalyticsEventUseCase
import chatbinder.ChatBinderInitCoroutine
import chatbinder.ChatBinderState
import kotlinx.coroutines.launch
import scope.ViewModelScopes
import session.SessionActiveUseCase
import viewmodel.StateViewModel

class ChatBinderViewModel(
    val sessionActiveUseCase: SessionActiveUseCase,
    val trackChatAnalyticsEventUseCase: TrackChatAnalyticsEventUseCase
) : StateViewModel<ChatBinderState, Any>(ChatBinderState()) {


    init {
        // The scope is looked up for this instance, so the launch is tied to this view model.
        ViewModelScopes.scopeOf(this).launch {
            ChatBinderInitCoroutine()
        }
    }
}
