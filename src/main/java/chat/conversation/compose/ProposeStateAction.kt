/*
 * Click action that switches the conversation into an update-price action, seeded with the offer's
 * current negotiation price, then opens the bottom sheet through navigator in scope.
 */
package chat.conversation.compose

import actions.DialogStateLambda
import androidx.compose.runtime.MutableState
import app.chat.offeractions.ChatConversationOfferActionsViewState
import app.dialog.DialogState
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope
import ui.layout.BottomSheetHost

@Suppress("unused")
class ProposeStateAction(
    val offer: ChatConversationOfferActionsViewState,
    val session: DialogState,
    val stateHolder: MutableState<ConversationAction2>,
    val scope: CoroutineScope,
    val navigator: BottomSheetHost
) : () -> Unit {
    override fun invoke() {
        // The new action is stored before showBottomSheet is called; its second argument wraps
        // session in DialogStateLambda with kind 1.
        stateHolder.value = ConversationAction2.UpdatePrice(offer.priceNegotiationConfirmation.currentPrice, DialogStateLambda(session, 1))
        scope.showBottomSheet(navigator)
    }
}
