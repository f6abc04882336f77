/*
 * A navigation effect that ignores the view state it gets and always yields NavigateUp.
 */
package chat.conversations

internal object NavigateUpEffect : (ChatConversationsViewState) -> ChatNavigation {
    override fun invoke(it: ChatConversationsViewState) = ChatNavigation.NavigateUp
}
