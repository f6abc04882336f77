/*
 * Composable wrapper that hands its offer list to DeliveryConditionsUi.renderExpandableItems to
 * draw.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import app.chat.model.ChatOffer

class DeliveryOptionsComposable(
    private val deliveryOptions: List<ChatOffer>,
    private val changedFlags: Int
) {
    @Composable
    fun invoke() {
        DeliveryConditionsUi.renderExpandableItems(deliveryOptions)
    }
}
