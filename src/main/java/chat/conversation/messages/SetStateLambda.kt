package chat.conversation.messages

object SetStateLambda : (ChatConversationMessagesViewState) -> ChatConversationMessagesViewState {
    override fun invoke(state: ChatConversationMessagesViewState): ChatConversationMessagesViewState {
        // Leaves report mode only; every other field keeps its value.
        return state.copy(
            isConversationInReport = false,
        )
    }
}
