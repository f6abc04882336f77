/*
 * Reducer that adds messageId to messagesIdSelectedForReporting when selected is true and removes
 * it when false, copying the rest of the state unchanged.
 */
package chat.conversation.messages

class ToggleMessageInListReducer(
    private val selected: Boolean,
    private val messageId: String
) : (ChatConversationMessagesViewState) -> ChatConversationMessagesViewState {
    override fun invoke(state: ChatConversationMessagesViewState) =
        state.copy(messagesIdSelectedForReporting = if (selected)
            state.messagesIdSelectedForReporting + messageId
        else
            state.messagesIdSelectedForReporting - messageId
        )
}
