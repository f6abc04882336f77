/*
 * Reducer that ignores the state and always yields the idle effect.
 */
package app.chat.offeractions

internal object EmptyEffectReducer : Reducer<ChatConversationOfferActionsViewState> {
    override fun invoke(state: ChatConversationOfferActionsViewState) = OfferEffect.IdleEffect
}
