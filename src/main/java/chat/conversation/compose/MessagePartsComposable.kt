/*
 * Composable content lambda that renders the product offers in parts through
 * MessageComposables2.MessageParts.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import app.chat.model.ProductOffer

@Suppress("unused")
class MessagePartsComposable(val parts: List<ProductOffer>, val changed: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        MessageComposables2.MessageParts(parts)
    }
}
