/*
 * A no-argument callback that refreshes both the conversation's messages and its toolbar details.
 */
package chat.conversation.compose

import androidx.lifecycle.viewModelScope
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.RefreshMessagesContinuation
import chat.ChatConversationToolbarViewModel
import kotlinx.coroutines.launch

internal class ClearAndRefreshAction(
  private val viewModel: ChatConversationMessagesViewModel,
  private val controller: ChatConversationToolbarViewModel
) : () -> Unit {
  override fun invoke() {
    // launch does not wait for the block, so the details refresh starts without waiting for the
    // message refresh to finish.
    viewModel.viewModelScope.launch(block = RefreshMessagesContinuation(viewModel, null))
    controller.refreshConversationDetails()
  }
}
