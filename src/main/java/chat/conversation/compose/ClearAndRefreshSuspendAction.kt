/*
 * A no-argument callback that hands a RetryJob to the messages view model's dispatch with its
 * viewModelScope, then asks the toolbar view model to refresh conversation details.
 */
package chat.conversation.compose

import androidx.lifecycle.viewModelScope
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.RetryJob
import chat.ChatConversationToolbarViewModel

internal class ClearAndRefreshSuspendAction(
  private val viewModel: ChatConversationMessagesViewModel,
  private val controller: ChatConversationToolbarViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.dispatch(viewModel.viewModelScope, RetryJob(viewModel, null))
    controller.refreshConversationDetails()
  }
}
