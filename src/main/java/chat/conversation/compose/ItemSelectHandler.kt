package chat.conversation.compose

import app.chat.model.ChatOffer

/**
 * Adapts a String callback to ChatOffer by passing the offer's pageUrl to onSelect.
 */
class ItemSelectHandler(
    private val onSelect: (String) -> Unit,
) : (ChatOffer) -> Unit {
    override fun invoke(offer: ChatOffer) {
        onSelect(offer.pageUrl)
    }
}
