/*
 * Gives each list item a value: a DeliveryOption2 goes through the OptionIdMapper, and any other
 * item gets E.b_2 of its index.
 */
package chat.conversation.compose

import app.chat.model.DeliveryOption2

class ConversationItemRenderer(
    private val itemRenderer: OptionIdMapper
) : (Int, Any) -> Any {
    override fun invoke(index: Int, item: Any): Any {
        return if (item is DeliveryOption2) {
            itemRenderer(item)
        } else {
            E.b_2(index)
        }
    }
}
