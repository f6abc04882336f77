/*
 * Turns the offer-actions view model into an OfferActionRequest callback that starts two pieces of
 * work. RejectBuyNowRequestCoroutine is launched directly with the request, and
 * RejectBuyNowSendCoroutine is wrapped in Dispatch.DispatchLambda and handed to setPathSegments.
 */
package chat.conversation.compose

import dispatch.Dispatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.model.OfferActionRequest
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.RejectBuyNowRequestCoroutine
import app.chat.offeractions.RejectBuyNowSendCoroutine
import app.ui.text.CommonUtils

class BlockedUserReference(private val receiver: ChatConversationOfferActionsViewModel) : (OfferActionRequest) -> Unit {
    override fun invoke(request: OfferActionRequest): Unit {
        // launch returns at once, so setPathSegments is called without waiting for this coroutine
        // to finish.
        CommonUtils.getViewModelScope(receiver).launch(block = RejectBuyNowRequestCoroutine(receiver, request, null))
        val scope: CoroutineScope = CommonUtils.getViewModelScope(receiver)
        receiver.setPathSegments(scope, Dispatch.DispatchLambda(scope, RejectBuyNowSendCoroutine(receiver, null)))
    }
}
