/*
 * Submits the chosen delivery option and price for the current cart. On success it marks the
 * delivery-agreement action completed and then emits a done effect; on failure it shows a snackbar
 * error. The action is marked busy during the call.
 */
package app.chat.offeractions

import app.chat.model.ConditionsOfDelivery
import app.core.flow.executeAsEitherUnitResult
import chat.conversation.usecase.UpdateDeliveryOptionUseCase.Params
import app.chat.offeractions.OfferEffect.ShowSnackbarError
import app.chat.offeractions.OfferEffect.SubmitConditionsOfDeliveryDoneEffect
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import java.math.BigDecimal

internal suspend fun ChatConversationOfferActionsViewModel.submitConditionsOfDelivery(
    state: ChatConversationOfferActionsViewState,
    deliveryConditions: ConditionsOfDelivery.DeliveryOption2,
    price: BigDecimal
) {
    updateActionState(ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT, true)

    // subjectId is used as the cart id, and a null value throws.
    requireNotNull(state.subjectId).let { cartId ->
        conditionsUseCase.executeAsEitherUnitResult(
            Params(
                cartId,
                deliveryConditions.id,
                price
            )
        ).fold(
            ifLeft = { error -> setEffect { ShowSnackbarError(error) }
            },
            ifRight = {
                completeConversationAction(ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT)
                setEffect { SubmitConditionsOfDeliveryDoneEffect }
            }
        )
    }

    // Cleared after both branches.
    updateActionState(ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT, false)
}
