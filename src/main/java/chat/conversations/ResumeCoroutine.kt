/*
 * On resume, fetches conversations again and folds the mapped result into the state through
 * StateReducerLambda kind 0, but only when items are already shown.
 */
package chat.conversations

import app.core.error.AppError
import app.core.flow.asFlow
import app.core.result.Result
import chat.conversations.model.ChatConversations
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
suspend fun ChatConversationsViewModel.resume(state: ChatConversationsViewState) {
    // An empty item list skips the fetch entirely.
    if (state.items.isNotEmpty()) {
        conversationsRepository.asFlow(app.chat3.ChatConversationsPagingSource.Params(null))
            .map { mapConversationsEither(it) }
            .collectAndSetState(
                StateReducerLambda(this, 0) as ChatConversationsViewState.(Result<AppError, ChatConversations>) -> ChatConversationsViewState
            )
    }
}

// The screen calls this on each return to RESUMED.
fun ChatConversationsViewModel.onResumed() {
    // launchWithState passes the current state to resume.
    launchWithState { resume(it) }
}
