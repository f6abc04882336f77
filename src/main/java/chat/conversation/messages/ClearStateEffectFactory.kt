/*
 * Effect factory that ignores the current view state and always produces ReloadEffect.
 */
package chat.conversation.messages

import chat.conversation.messages.ConversationEffect.ReloadEffect

object ClearStateEffectFactory : (ChatConversationMessagesViewState) -> ReloadEffect {
    override fun invoke(state: ChatConversationMessagesViewState) = ReloadEffect
}
