/*
 * Handles a new price by putting UpdatePrice content, which holds that price and a callback, into
 * the shared sheet state, then opening the bottom sheet. The price callback is not called here; it
 * runs only when the sheet content invokes the wrapped lambda.
 */
package chat.conversation.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationSheetContent
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

@OptIn(ExperimentalMaterialApi::class)
class PriceChangeHandler(
    private val onPriceChanged: (BigDecimal) -> Unit,
    private val state: MutableState<ConversationSheetContent>,
    private val store: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (BigDecimal) -> Unit {

    override fun invoke(p1: BigDecimal) {
        val newPrice = p1
        val conversationAction = ConversationSheetContent.UpdatePrice(newPrice) {
            onPriceChanged(newPrice)
        }
        state.value = conversationAction
        showBottomSheet(store, sheetState)
    }
}
