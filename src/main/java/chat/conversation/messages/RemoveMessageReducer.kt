/*
 * Takes one message out of the pending local list and records it among the remote messages,
 * matching entries by messageId.
 */
package chat.conversation.messages

import app.chat.model.ChatMessage

class RemoveMessageReducer(private val message: ChatMessage) : (ConversationMessagesState) -> ConversationMessagesState {

    override operator fun invoke(state: ConversationMessagesState): ConversationMessagesState {
        val filteredMessages =
            state.localMessages.filter { it.localMessage.message.messageId != message.messageId }
        // Filtering before plus leaves one entry per id, so a same-id remote copy is replaced
        // rather than duplicated; the list is ordered newest sentAt first.
        val sortedByDescendingCreatedAtMessages =
            state.remoteMessages.filter { it.messageId != message.messageId }.plus(message)
                .sortedByDescending { it.sentAt }
        return state.copy(
            remoteMessages = sortedByDescendingCreatedAtMessages, localMessages = filteredMessages
        )
    }
}
