/*
 * Emits a snackbar error effect with the fixed OfferActionsDefault error, ignoring state.
 */
package app.chat.offeractions

internal object ShowUnknownErrorEffectReducer : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(
        state: ChatConversationOfferActionsViewState
    ) = OfferEffect.ShowSnackbarError(OfferActionsDefault.INSTANCE)
}
