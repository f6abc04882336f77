/*
 * Wraps a given app error in a snackbar error effect, ignoring the current state.
 */
package app.chat.offeractions

import app.core.error.AppError

internal class ShowErrorEffectReducer(private val error: AppError) :
    Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ) = OfferEffect.ShowSnackbarError(error)
}
