/*
 * Loads buy-now request data for the conversation subject and opens the add-buy-now sheet with it.
 * The ACCEPT_BUY_NOW_REQUEST action is flagged in progress before the load and cleared after
 * either fold branch. Failure emits a snackbar error effect; success first stores the AddBuyNow
 * bottom sheet in state, then emits an effect carrying the same request.
 */
package app.chat.offeractions

import chat.conversation.messages.ConversationAction2.AddBuyNow
import app.chat.model.OfferActionRequest
import app.core.error.AppError
import app.core.flow.executeAsEitherWithParams
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST

internal suspend fun ChatConversationOfferActionsViewModel.showAddBuyNow(state: ChatConversationOfferActionsViewState) {
    updateActionState(ACCEPT_BUY_NOW_REQUEST, true)
    // A missing subjectId throws IllegalArgumentException.
    val params = GetBuyNowRequestDataUseCase.Params(requireNotNull(state.subjectId))
    sendPriceUseCase.executeAsEitherWithParams(params)
        .fold(
            { error -> setEffect(ShowAddBuyNowErrorEffectReducer(error)) },
            { data ->
                setState(ShowAddBuyNowStateReducer(data))
                setEffect(ShowAddBuyNowEffectReducer(data))
            }
        )

    updateActionState(ACCEPT_BUY_NOW_REQUEST, false)
}

private class ShowAddBuyNowErrorEffectReducer(private val error: AppError) : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = OfferEffect.ShowSnackbarError(error)
}

/**
 * Replaces whatever bottom sheet the state held with AddBuyNow for the loaded request.
 */
private class ShowAddBuyNowStateReducer(private val request: OfferActionRequest) : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = state.copy(bottomSheetType = AddBuyNow(request))
}

private class ShowAddBuyNowEffectReducer(private val request: OfferActionRequest) : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = OfferEffect.ShowAddBuyNow(request)
}
