/*
 * Reports a price-suggestion click for offerReference through the same use case as the delivery
 * events; a null reference throws.
 */
package app.chat.offeractions

import app.chat.model.PriceSuggestionActionClickEvent
import app.core.flow.executeAsEitherUnitResult

internal suspend fun ChatConversationOfferActionsViewModel.trackPriceSuggestionActionClick() {
    conditionsOfDeliveryUseCase.executeAsEitherUnitResult(
        PriceSuggestionActionClickEvent(requireNotNull(offerReference))
    )
}
