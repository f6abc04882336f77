/*
 * A no-argument callback that, on each call, posts ClearStateEffectFactory as an effect on the
 * messages view model within its viewModelScope.
 */
package chat.conversation.compose

import androidx.lifecycle.viewModelScope
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ClearStateEffectFactory

internal class ClearStateFunctionRef(private val receiver: ChatConversationMessagesViewModel) : () -> Unit {
  override fun invoke() {
    receiver.postEffect(receiver.viewModelScope, ClearStateEffectFactory)
  }
}
