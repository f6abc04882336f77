/*
 * Handles an entered price by putting ProposePrice content with that price into the shared sheet
 * state, then opening the bottom sheet in the given scope. Unlike PriceChangeHandler, it attaches
 * no callback to the content.
 */
package chat.conversation.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationSheetContent
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

@OptIn(ExperimentalMaterialApi::class)
class PriceInputHandler(
    private val store: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<ConversationSheetContent>
) : (BigDecimal) -> Unit {

    override fun invoke(p1: BigDecimal) {
        val price = p1
        val conversationAction = ConversationSheetContent.ProposePrice(price)
        state.value = conversationAction
        showBottomSheet(store, sheetState)
    }
}
