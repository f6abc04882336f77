/*
 * Requests the next page only when the state has page info, that info reports another page, and
 * the recipient type is USER; otherwise it does nothing.
 */
package chat.conversation.messages

import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType

class OnLoadNextPageAction(
    private val state: ChatConversationMessagesViewState,
    private val viewModel: ChatConversationMessagesViewModel
) {
    suspend operator fun invoke() {
        state.pageInfo?.let {
            if (it.hasNextPage && state.type == ChatConversationRecipientType.USER) {
                viewModel.runWithConversationId(it)
            }
        }
    }
}
