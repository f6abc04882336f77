/*
 * Key selector that returns a delivery option's id, typed as Any.
 */
package chat.conversation.compose

import app.chat.model.DeliveryOption

object OptionIdMapper : (DeliveryOption) -> Any {
    override fun invoke(p1: DeliveryOption): Any {
        return p1.id
    }
}
