/*
 * Applies read receipts to the view model's messages. collect sends results for the current
 * conversation through MappingCollector, which drops those without a value, into
 * ReadMessageCollector, which updates the state.
 */
package chat.conversation.messages

import app.chat.model.ChatConversationReadMessage
import chat.conversation.usecase.ObserveConversationPagingUseCase
import kotlinx.coroutines.flow.FlowCollector

object ReadMessageChangesCollector {
    suspend fun collect(
        viewModel: ChatConversationMessagesViewModel
    ) {
        // Throws IllegalArgumentException when conversationId is null; otherwise it suspends while
        // the flow runs.
        viewModel.conversationQuery.wrapAsFlow(
            ObserveConversationPagingUseCase.Params(requireNotNull(viewModel.conversationId))
        ).collect(
            MappingCollector(
                ReadMessageCollector(
                    viewModel = viewModel
                )
            )
        )
    }

    class ReadMessageCollector(
        private val viewModel: ChatConversationMessagesViewModel,
    ) : FlowCollector<ChatConversationReadMessage> {
        override suspend fun emit(value: ChatConversationReadMessage) {
            // The message the other participant has read, and every earlier one, is shown as read.
            viewModel.setState {
                // If the id is not in remoteMessages, read is null, and the map below leaves every
                // message unchanged.
                val read = remoteMessages.firstOrNull { it.messageId == value.messageId }
                // With sentAt 1, 2, 3 and the read message at 2, the !isAfter check marks the
                // first two, including the message at the equal time.
                copy(remoteMessages = remoteMessages.map { if (read != null && !it.sentAt.isAfter(read.sentAt)) it.markAsRead() else it })
            }
        }
    }
}
