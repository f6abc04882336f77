/*
 * Effect reducer that ignores the current state and always yields HideKeyboardEffect.
 */
package chat.conversation.messages

import chat.conversation.messages.ConversationEffect.HideKeyboardEffect

object ResetEffectReducer : (ChatConversationMessagesViewState) -> HideKeyboardEffect {
    override fun invoke(state: ChatConversationMessagesViewState) = HideKeyboardEffect
}
