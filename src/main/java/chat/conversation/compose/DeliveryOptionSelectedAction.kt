/*
 * When invoked, writes its fixed delivery option into the shared state, so a click handler can
 * select the option without arguments.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.model.DeliveryOption

class DeliveryOptionSelectedAction(
    private val option: DeliveryOption,
    private val state: MutableState<DeliveryOption>
) : () -> Unit {

    override fun invoke() {
        state.value = option
    }
}
