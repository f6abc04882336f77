/*
 * Holds the immutable state of the offer-actions screen, which jobs change through setState with
 * copy. Every field starts empty or null, and the bottom sheet starts at ResetAction.
 */
package app.chat.offeractions

import app.chat.model.BuyingIntentPrice
import app.chat.model.DeliveryOptions
import chat.conversation.messages.ConversationAction2
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

data class ChatConversationOfferActionsViewState(
    val subjectId: String? = null,
    val priceNegotiationData: BuyingIntentPrice? = null,
    val priceNegotiationConfirmation: PriceNegotiationConfirmation? = null,
    val deliveryOptions: DeliveryOptions? = null,
    val conversationActions: ConversationActions? = null,
    val bottomSheetType: ConversationAction2 = ConversationAction2.ResetAction,
) {

    /**
     * Holds the old and new price that the user must confirm. UpdatePriceNegotiationJob sets this
     * to null before it sends the update.
     */
    data class PriceNegotiationConfirmation(
        val currentPrice: BigDecimal,
        val newPrice: BigDecimal,
    )

    /**
     * Pairs one conversation action with its own progress flag, so loading can be shown for each
     * action on its own.
     */
    data class ConversationActionWithProgress(
        val conversationAction: ConversationAction,
        val progress: Boolean,
    )

    /**
     * The title and body may be null even when actions is not empty.
     */
    data class ConversationActions(
        val title: String?,
        val body: String?,
        val actions: List<ConversationActionWithProgress>,
    )
}
