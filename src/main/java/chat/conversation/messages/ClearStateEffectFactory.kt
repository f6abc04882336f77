package chat.conversation.messages

/**
 * Always produces ReloadEffect, whatever state it receives.
 */
object ClearStateEffectFactory : (ChatConversationMessagesViewState) -> ReloadEffect {
    override fun invoke(state: ChatConversationMessagesViewState) = ReloadEffect
}
