/*
 * Ignores the state and always returns the clear-selection effect.
 */
package chat.conversation.messages

object LaunchSetEffectReducer {
    operator fun invoke(state: ConversationMessagesState): ConversationEffect {
        return ConversationEffect.ClearSelectionEffect
    }
}
