/*
 * Function object that ignores the view state and always yields ScrollToTopEffect.
 */
package chat.conversation.messages

internal object LaunchSetEffectLambda : (ChatConversationMessagesViewState) -> ConversationEffect {
    override fun invoke(
        p1: ChatConversationMessagesViewState,
    ): ConversationEffect = ConversationEffect.ScrollToTopEffect
}
