/*
 * Holds the callbacks for a conversation sheet. When invoked as a composable, it reads the current
 * ConversationAction2 from the shared state and hands it, together with each callback, to
 * ConversationStateContent. A new ScrollBinding is built from the view model and navigator on
 * every composition and passed last.
 */
package chat.conversation.compose

import Gb.E_2
import L.X0_2
import app.chat.model.DeliveryOption2
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.compose.scroll.ScrollBinding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationAction2
import java.math.BigDecimal

class OfferSheetContent(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onNameChange: (String) -> Unit,
    private val onCodeChange: (String) -> Unit,
    private val onPriceChange: (BigDecimal) -> Unit,
    private val onDiscountChange: (BigDecimal) -> Unit,
    private val onQuantityChange: (DeliveryOption2, BigDecimal) -> Unit,
    private val onOptionSelect: (OfferActionsData) -> Unit,
    private val onItemSelect: (OfferActionRequest) -> Unit,
    private val onDelete: () -> Unit,
    private val onNoteChange: (String) -> Unit,
    private val changedFlags: Int,
    private val dirtyFlags: Int,
    private val state: MutableState<ConversationAction2>,
    private val viewModel: E_2,
    private val navigator: X0_2
) {
    @Composable
    operator fun invoke() {
        // Reading state.value during composition subscribes this content to the MutableState, so
        // setting a new action causes recomposition.
        val state: ConversationAction2 = this.state.value
        // The arguments are positional, so their order must match ConversationStateContent's
        // parameter list.
        ConversationStateContent(
            state,
            onConfirm,
            onCancel,
            onNameChange,
            onCodeChange,
            onPriceChange,
            onDiscountChange,
            onQuantityChange,
            onOptionSelect,
            onItemSelect,
            onDelete,
            onNoteChange,
            ScrollBinding(viewModel, navigator)
        )
    }
}
