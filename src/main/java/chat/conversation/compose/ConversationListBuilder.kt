/*
 * Fills a lazy list with one row per delivery option. Keys come from ItemKeyFunction over the
 * option renderer, content types from ItemTypeFunction, and row content from ItemsRenderer with
 * the shared selectedItem state.
 */
package chat.conversation.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat.model.DeliveryOption2

class ConversationListBuilder(
    val items: List<DeliveryOption2>,
    val selectedItem: MutableState<DeliveryOption2>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val options = ConversationItemRenderer(OptionIdMapper.instance)
        listScope.items(
            count = items.size,
            key = ItemKeyFunction(1, options, items),
            contentType = ItemTypeFunction(items, 0),
            itemContent = V.b_2.c(-1091073711, true, ItemsRenderer(items, selectedItem))
        )
    }
}
