/*
 * Effect factory that ignores the given state and always returns ScrollToTopEffect.
 */
package chat.conversation.messages

object SetEffectLambda : (ChatConversationMessagesViewState) -> ConversationEffect {
    override fun invoke(state: ChatConversationMessagesViewState): ConversationEffect {
        return ConversationEffect.ScrollToTopEffect
    }
}
