/*
 * Restarts message observation, hides the keyboard, then reruns the conversation-id step with the
 * current page info.
 */
package chat.conversation.messages

class RetryJob(private val viewModel: ChatConversationMessagesViewModel) {
    suspend operator fun invoke(state: ConversationMessagesState) {
        viewModel.observeMessages()
        viewModel.setEffect { ConversationEffect.HideKeyboardEffect }
        viewModel.runWithConversationId(state.pageInfo)
    }
}
