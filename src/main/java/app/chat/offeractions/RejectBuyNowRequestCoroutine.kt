/*
 * Rejects a buy-now request through the reject use case, marking the ACCEPT_BUY_NOW_REQUEST action
 * as in progress around the call. An error becomes a snackbar effect; success removes that action
 * type from the state and emits an idle effect.
 */
package app.chat.offeractions

import androidx.lifecycle.viewModelScope
import app.chat.model.OfferActionRequest
import app.core.error.AppError
import app.core.flow.executeAsEitherWithParams
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST

internal suspend fun ChatConversationOfferActionsViewModel.rejectBuyNowRequest(state: OfferActionRequest) {
    updateActionState(ACCEPT_BUY_NOW_REQUEST, true)
    rejectUseCase.executeAsEitherWithParams(RejectBuyNowRequestUseCase.Params(state))
        .fold(
            { error -> setEffect(RejectBuyNowErrorEffectReducer(error)) },
            {
                launchSetState(viewModelScope, RemoveActionStateReducer(ACCEPT_BUY_NOW_REQUEST))
                setEffect(RejectBuyNowDoneEffectReducer)
            }
        )

    // Runs after either branch of fold; if the action was already removed,
    // UpdateActionStateReducer finds no matching entry and the list stays as it is.
    updateActionState(ACCEPT_BUY_NOW_REQUEST, false)
}

private class RejectBuyNowErrorEffectReducer(private val error: AppError) : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = OfferEffect.ShowSnackbarError(error)
}

private object RejectBuyNowDoneEffectReducer : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = OfferEffect.IdleEffect
}
