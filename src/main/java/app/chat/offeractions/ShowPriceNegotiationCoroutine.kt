/*
 * Fetches negotiation data for the current subject, stores it in state and emits an effect that
 * opens the price dialog matching the requested action type. The requested action's busy flag is
 * set for the length of the request and cleared on every path that returns normally.
 */
package app.chat.offeractions

import app.core.flow.executeAsEitherWithParams
import app.chat.offeractions.OfferEffect.ShowSnackbarError
import app.chat.offeractions.OfferEffect.ShowUpdatePrice
import app.chat.offeractions.OfferEffect.ShowProposePrice
import chat.conversation.usecase.GetChatBySubjectParams
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

internal suspend fun ChatConversationOfferActionsViewModel.showPriceNegotiation(
    state: ChatConversationOfferActionsViewState,
    requestedType: ConversationAction.ConversationActionType
) {
    updateActionState(requestedType, true)
    // The Left branch returns from the whole function, which compiles because fold takes inline
    // lambdas; that is why it clears the flag itself.
    requireNotNull(state.subjectId).let { subjectId ->
        priceUseCase.executeAsEitherWithParams(GetChatBySubjectParams(subjectId)).fold(
            ifLeft = { error -> setEffect { ShowSnackbarError(error) }
                updateActionState(requestedType, false)
                return
            },
            ifRight = { price ->
                setState { copy(priceNegotiationData = price) }
                setEffect {
                    // Only the change-price and propose-price types are accepted; any other type
                    // throws IllegalStateException from inside this effect builder.
                    when (requestedType) {
                        ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE ->
                            ShowUpdatePrice(price.price)
                        ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE ->
                            ShowProposePrice(price.price)
                        else -> error("Wrong conversation action type for price negotiation: $requestedType")
                    }
                }
            }
        )
    }
    // Only the success path reaches this line.
    updateActionState(requestedType, false)
}
