/*
 * Click callback that invokes callback with the button's url each time it runs.
 */
package chat.conversation.compose

import chat.conversation.messages.ChatMessage

@Suppress("unused")
class SearchTextCallback(val callback: (String) -> Unit, val item: ChatMessage.ConversationMessage.SystemMessage.SystemMessageButton) : () -> Unit {
    override operator fun invoke() = callback(item.url)
}
