/*
 * Wraps the stored message string in a NavigateByUrl effect, ignoring the current state entirely.
 */
package chat.conversation.messages

import chat.conversation.messages.ConversationEffect.NavigateByUrl

class ShowMessageEffectFactory(private val message: String) :
    (ChatConversationMessagesViewState) -> NavigateByUrl {
    override fun invoke(state: ChatConversationMessagesViewState) =
        NavigateByUrl(message)
}
