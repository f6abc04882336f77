/*
 * Opens the buy-now sheet: it first writes the request into the shared state as AddBuyNow, then
 * calls scope.showBottomSheet with onDone.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.model.OfferActionRequest
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope

class ConversationStateUpdater(
    val scope: CoroutineScope,
    val onDone: L.X0_2,
    val state: MutableState<ConversationAction2>
) : (OfferActionRequest) -> Unit {
    override fun invoke(buyNowRequest: OfferActionRequest) {
        state.value = ConversationAction2.AddBuyNow(buyNowRequest)
        scope.showBottomSheet(onDone)
    }
}
