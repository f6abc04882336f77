/*
 * Sends a buy-now rejection tracking event through the use case and discards its result; a null
 * offer reference or subject id throws IllegalArgumentException.
 */
package app.chat.offeractions

import app.chat.model.ChatTrackingEvent
import app.core.flow.executeAsEitherUnitResult

internal suspend fun ChatConversationOfferActionsViewModel.rejectBuyNowSend(state: ChatConversationOfferActionsViewState) {
    conditionsOfDeliveryUseCase.executeAsEitherUnitResult(
            ChatTrackingEvent.BuyNowRequestRejectEvent(
                offerId = requireNotNull(offerReference),
                conversationId = requireNotNull(state.subjectId)
            )
        )
}
