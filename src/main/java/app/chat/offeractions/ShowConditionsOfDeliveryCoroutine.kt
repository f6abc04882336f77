/*
 * Loads delivery conditions for the current cart and turns the result into a one-shot UI effect.
 * The delivery-agreement action is marked busy before the load and idle after it.
 */
package app.chat.offeractions

import app.core.flow.executeAsEitherWithParams
import app.chat.offeractions.OfferEffect.ShowSnackbarError
import app.chat.offeractions.OfferEffect.ShowConditionsOfDelivery
import chat.conversation.usecase.GetChatByCartParams
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

internal suspend fun ChatConversationOfferActionsViewModel.showConditionsOfDelivery(
    state: ChatConversationOfferActionsViewState
) {
    // Set to busy first so the UI can show progress while the load suspends.
    updateActionState(ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT, true)

    requireNotNull(state.subjectId).let { cartId ->
        loadOfferUseCase.executeAsEitherWithParams(GetChatByCartParams(cartId)).fold(
            ifLeft = { error ->
                setEffect { ShowSnackbarError(error) }
            },
            ifRight = { conditions ->
                setEffect { ShowConditionsOfDelivery(conditions) }
            }
        )
    }

    // Reached after either branch, so the busy flag is cleared whether the load failed or
    // succeeded.
    updateActionState(ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT, false)
}
