/*
 * A navigation effect that ignores the view state it gets and always yields NavigateBack.
 */
package chat.conversations

internal object NavigateBackEffect : (ChatConversationsViewState) -> ChatNavigation {
    override fun invoke(it: ChatConversationsViewState) = ChatNavigation.NavigateBack
}
