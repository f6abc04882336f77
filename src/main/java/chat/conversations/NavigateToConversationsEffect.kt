/*
 * A navigation effect that ignores the view state it gets and always yields
 * NavigateToConversations.
 */
package chat.conversations

internal object NavigateToConversationsEffect : (ChatConversationsViewState) -> ChatNavigation {
    override fun invoke(it: ChatConversationsViewState) = ChatNavigation.NavigateToConversations
}
