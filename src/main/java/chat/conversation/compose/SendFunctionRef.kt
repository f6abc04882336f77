/*
 * Adapts the photos view model into a String callback: each string received is wrapped in a
 * NavigateToGalleryEffect and posted in viewModelScope.
 */
package chat.conversation.compose

import androidx.lifecycle.viewModelScope
import photos2.ChatConversationPhotosViewModel
import photos2.NavigateToGalleryEffect

internal class SendFunctionRef(private val receiver: ChatConversationPhotosViewModel) : (String) -> Unit {
  override fun invoke(p: String) {
    receiver.postEffect(receiver.viewModelScope, NavigateToGalleryEffect(p))
  }
}
