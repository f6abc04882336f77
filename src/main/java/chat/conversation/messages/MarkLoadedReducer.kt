/*
 * State reducer that sets isConversationInReport to true and copies every other field unchanged.
 */
package chat.conversation.messages

object MarkLoadedReducer : (ChatConversationMessagesViewState) -> ChatConversationMessagesViewState {
    override fun invoke(state: ChatConversationMessagesViewState) =
        state.copy(
            isConversationInReport = true
        )
}
