/*
 * Loads chat messages for one chat and feeds each result into the view model. invoke shares the
 * repository flow with the view model's progress counter and collects it with
 * GetChatMessagesCollector. That collector reduces every result into state through
 * ChatMessagesStateReducer. When no page info is given, it also marks the first listed message as
 * read and sends read status for the chat.
 */
package chat.conversation.messages

import androidx.lifecycle.viewModelScope
import app.chat.model.ChatConversationState
import app.chat.model.PageInfo
import app.core.error.AppError
import app.core.result.Result
import app.lazy.FlowSharing
import app.core.flow.asFlow
import app.chat.model.messages
import app.core.result.getOrElse
import chat.conversation.usecase.GetChatMessagesParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GetChatMessagesAction(
    private val viewModel: ChatConversationMessagesViewModel,
    private val chatId: String,
    private val conversation: PageInfo?
) {

    /**
     * collect suspends until the shared flow completes, so invoke returns only after the last
     * result has been reduced.
     */
    suspend operator fun invoke() {
        FlowSharing.share(
            viewModel.chatRepository.asFlow(GetChatMessagesParams(chatId, conversation)),
            viewModel.progressCounter
        ).collect(GetChatMessagesCollector(viewModel, conversation, chatId))
    }

    object ChatMessagesStateReducer :
        (ChatConversationMessagesViewState, Result<AppError, ChatConversationState>) -> ChatConversationMessagesViewState {
        /**
         * A success merges the conversation state through applyMessagesUpdate, while a failure
         * passes its AppError to withError.
         */
        override fun invoke(
            state: ChatConversationMessagesViewState,
            chatMessagesEither: Result<AppError, ChatConversationState>
        ) = when (chatMessagesEither) {
            is Result.Right -> state.applyMessagesUpdate(chatMessagesEither.value)
            is Result.Failure -> state.withError(chatMessagesEither.value)
        }
    }

    class GetChatMessagesCollector(
        private val viewModel: ChatConversationMessagesViewModel,
        private val conversation: PageInfo?,
        private val chatId: String
    ) : FlowCollector<Result<AppError, ChatConversationState>> {
        override suspend fun emit(value: Result<AppError, ChatConversationState>) {
            viewModel.setState { ChatMessagesStateReducer(this, value) }
            // A failure becomes null here, so read-marking is skipped for it, but sendReadStatus
            // still runs when conversation is null.
            val currentState = value.getOrElse(null)
            // Only the first page marks the latest message as read.
            if (conversation == null) {
                (currentState as? ChatConversationState.Messages)?.let {
                    // firstOrNull takes the first message in the list, and an empty list marks
                    // nothing.
                    it.messages.messages.firstOrNull()?.let { lastMessage ->
                        viewModel.viewModelScope.launch {
                            MarkChatMessageAsReadAction(
                                viewModel,
                                lastMessage
                            ).invoke()
                        }
                    }
                }
                viewModel.sendReadStatus(chatId)
            }
        }
    }
}
