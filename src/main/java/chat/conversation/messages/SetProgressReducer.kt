/*
 * Copies the progress flag into view state; the view model uses it for its progress flow.
 */
package chat.conversation.messages

object SetProgressReducer :
    (ChatConversationMessagesViewState, Boolean) -> ChatConversationMessagesViewState {
    override fun invoke(
        viewState: ChatConversationMessagesViewState,
        progress: Boolean
    ): ChatConversationMessagesViewState {
        return viewState.copy(progress = progress)
    }
}
