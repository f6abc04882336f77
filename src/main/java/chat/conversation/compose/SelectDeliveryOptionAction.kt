/*
 * When invoked, writes its fixed delivery option into the shared state, in the same way as
 * DeliveryOptionSelectedAction.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.model.DeliveryOption

class SelectDeliveryOptionAction(
    private val option: DeliveryOption,
    private val state: MutableState<DeliveryOption>
) : () -> Unit {
    override fun invoke() {
        state.value = option
    }
}
