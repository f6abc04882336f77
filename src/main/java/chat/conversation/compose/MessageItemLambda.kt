/*
 * Composable lambda that renders one conversation message through MessageBody. It ignores its Int
 * argument and instead passes changedFlags with bit 0 set through spreadBits.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composer
import app.common.spreadBits
import chat.conversation.messages.ChatMessage

private class MessageItemLambda(
    val model: ChatMessage.ConversationMessage,
    val onUrlClick: (String) -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> (Unit) {
    override fun invoke(
        composer: Composer,
        p1: Int
    ) {
        MessageBody(model, onUrlClick, composer, changedFlags.or(1).spreadBits())
    }
}
