package chat.conversation.messages

object SetStateLambda : (ChatConversationMessagesViewState) -> ChatConversationMessagesViewState {
    override fun invoke(state: ChatConversationMessagesViewState): ChatConversationMessagesViewState {
        // Clears only the loading flag; every other field keeps its value.
        return state.copy(
            isLoading = false,
        )
    }
}
