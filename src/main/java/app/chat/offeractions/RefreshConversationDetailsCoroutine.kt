/*
 * Refreshing conversation details only re-runs fetchOfferReference on the view model.
 */
package app.chat.offeractions

internal suspend fun ChatConversationOfferActionsViewModel.refreshConversationDetails() {
    fetchOfferReference()
}
