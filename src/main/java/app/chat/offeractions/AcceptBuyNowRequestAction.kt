/*
 * Accepts a buy-now request through the view model's acceptBuyNowUseCase while flagging the
 * ACCEPT_BUY_NOW_REQUEST action as loading, and turns the result into state and effect changes.
 */
package app.chat.offeractions

import androidx.lifecycle.viewModelScope
import app.chat.model.OfferActionsData
import app.core.flow.executeAsEitherWithParams
import app.core.result.Result
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction

class AcceptBuyNowRequestAction(
    private val viewModel: ChatConversationOfferActionsViewModel,
    private val request: OfferActionsData
) {

    suspend fun run() = with(viewModel) {
        val conversationActionType = ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST
        updateActionState(conversationActionType, true)
        when (val eitherResult = acceptBuyNowUseCase.executeAsEitherWithParams(AcceptBuyNowRequestUseCase.AcceptBuyNowParams(request))) {
            is Result.Right -> {
                // The action is removed from the state only on success, in its own coroutine; on
                // failure it stays offered and a snackbar shows the error.
                viewModelScope.launchSetState(RemoveActionStateReducer(conversationActionType))
                setEffect { OfferEffect.IdleEffect }
            }
            is Result.Failure -> setEffect { OfferEffect.ShowSnackbarError(eitherResult.error) }
        }
        updateActionState(conversationActionType, false)
    }
}
