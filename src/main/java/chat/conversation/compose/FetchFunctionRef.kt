/*
 * A no-argument callback, visible only in this file, that dispatches an OfferUrlClickHandler on
 * the toolbar view model in its viewModelScope.
 */
package chat.conversation.compose

import androidx.lifecycle.viewModelScope
import chat.ChatConversationToolbarViewModel
import chat.OfferUrlClickHandler

private class FetchFunctionRef(private val receiver: ChatConversationToolbarViewModel) : () -> Unit {
  override fun invoke() {
    receiver.dispatch(receiver.viewModelScope, OfferUrlClickHandler(receiver, null))
  }
}
