/*
 * Runs one price update for the offer under negotiation, as a suspend function of the view state.
 * It marks the change-price action as loading and clears the pending confirmation. Then it sends
 * UpdatePrice, starts tracking of the update, and clears the loading flag.
 */
package app.chat.offeractions

import androidx.lifecycle.viewModelScope
import chat.conversation.usecase.PriceActionUseCase
import java.math.BigDecimal
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

/**
 * The instance is itself a suspend lambda over the state, so it can be passed wherever such a
 * block is expected.
 */
class UpdatePriceNegotiationJob(
    private val viewModel: ChatConversationOfferActionsViewModel,
    private val newPrice: BigDecimal,
) : suspend (ChatConversationOfferActionsViewState) -> Unit {

    override suspend fun invoke(
        state: ChatConversationOfferActionsViewState
    ) {
        viewModel.updateActionState(
            conversationActionType = ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE,
            isLoading = true,
        )

        viewModel.setState {
            copy(
                priceNegotiationConfirmation = null,
            )
        }

        // The state passed in is used, not the one just updated above.
        val conversationId = requireNotNull(state.priceNegotiationData?.offerId)
        viewModel.handleAction(
            PriceActionUseCase.PriceAction.UpdatePrice(
                offerId = conversationId,
                newPrice = newPrice,
            ),
        )

        // This throws if subjectId is null, but only after handleAction has already received the
        // UpdatePrice action.
        val subjectId = requireNotNull(state.subjectId)
        // Tracking runs in its own coroutine, so this job does not wait for it before it clears
        // the loading flag.
        viewModel.viewModelScope.launch(
            block = TrackPriceUpdateAnalyticsCoroutine(
                viewModel,
                subjectId,
            ),
        )

        viewModel.updateActionState(
            conversationActionType = ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE,
            isLoading = false,
        )
    }
}
