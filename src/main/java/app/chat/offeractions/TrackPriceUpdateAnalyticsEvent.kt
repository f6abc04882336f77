/*
 * Sends a price-change submission event carrying offerReference and the given event name, ignoring
 * the outcome; a null offerReference throws.
 */
package app.chat.offeractions

import app.chat.model.ChangePriceSubmissionEvent
import app.core.flow.executeAsEitherUnitResult

internal suspend fun ChatConversationOfferActionsViewModel.trackPriceUpdateAnalyticsEvent(eventName: String) {
    conditionsOfDeliveryUseCase.executeAsEitherUnitResult(
        ChangePriceSubmissionEvent(
            requireNotNull(offerReference),
            eventName
        )
    )
}
