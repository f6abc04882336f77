/*
 * Reports a conditions-of-delivery click for the current subject as an event through the use case,
 * ignoring the outcome.
 */
package app.chat.offeractions

import app.chat.model.ConditionsOfDeliveryActionClickEvent
import app.core.flow.executeAsEitherUnitResult

internal suspend fun ChatConversationOfferActionsViewModel.requestConditionsOfDelivery(
    state: ChatConversationOfferActionsViewState
) {
    // A null subjectId throws IllegalArgumentException here.
    requireNotNull(state.subjectId).let { cartId ->
        conditionsOfDeliveryUseCase.executeAsEitherUnitResult(
            ConditionsOfDeliveryActionClickEvent(cartId)
        )
    }
}
