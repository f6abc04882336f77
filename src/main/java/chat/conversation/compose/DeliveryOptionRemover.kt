/*
 * Replaces the delivery option in shared state that has the same option id with the given item.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.offeractions.DeliveryOptionItem

internal class DeliveryOptionRemover(private val options: MutableState<List<DeliveryOptionItem>>) : (DeliveryOptionItem) -> Unit {

    override fun invoke(deliveryOption: DeliveryOptionItem) {
        // Matching items drop out and the new one goes last, so [A, B, C] with a new B becomes [A,
        // C, B].
        val newOptions = options.value.filter { it.deliveryOption.id != deliveryOption.deliveryOption.id } + deliveryOption
        options.value = newOptions
    }
}
