/*
 * Turns the offer-actions view model into an OfferActionsData callback. Each call launches
 * OfferActionSelectedCoroutine with that data in the scope from CommonUtils.getViewModelScope and
 * returns at once.
 */
package chat.conversation.compose

import kotlinx.coroutines.launch
import app.chat.model.OfferActionsData
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import offeractions.OfferActionSelectedCoroutine
import app.ui.text.CommonUtils

class AttachmentSelectedReference(private val receiver: ChatConversationOfferActionsViewModel) : (OfferActionsData) -> Unit {
    override fun invoke(size: OfferActionsData): Unit {
        CommonUtils.getViewModelScope(receiver).launch(block = OfferActionSelectedCoroutine(receiver, size, null))
    }
}
