/*
 * Composable content lambda that draws the system message buttons in items through
 * MessageComposables2.MessageButtons, laid out in state and handing on onItemClick, which takes a
 * String.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import chat.conversation.messages.ChatMessage
import compose.layout.ContentScope

@Suppress("unused")
class ListComposable(
    val state: ContentScope,
    val items: List<ChatMessage.ConversationMessage.SystemMessage.SystemMessageButton>,
    val onItemClick: (String) -> Unit,
    val changed: Int
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        MessageComposables2.MessageButtons(state, items, onItemClick)
    }
}
