/*
 * Resends every pending local message, unwrapped from its list item, through the
 * attachment-sending path.
 */
package chat.conversation.messages

class RetrySendMessagesJob(private val viewModel: ChatConversationMessagesViewModel) {
    suspend operator fun invoke(state: ConversationMessagesState) {
        val localMessagesToSend = state.localMessages.map { it.localMessage }
        viewModel.sendMessageWithAttachments(localMessagesToSend)
    }
}
