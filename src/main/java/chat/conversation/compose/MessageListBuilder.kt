/*
 * Produces lazy-list content for a conversation from a messages view state: it converts remote and
 * local messages to display items, adds template and trailing loading items depending on progress
 * and paging, and registers one lazy item per entry. Each item renders through a MessageListItems
 * that receives the whole flattened list plus the callbacks and picks its entry by index.
 */
package chat.conversation.compose

import androidx.compose.foundation.lazy.LazyListScope
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ChatMessage as MessageItem
import chat.conversation.messages.ChatMessage.ConversationMessage.ImageMessage.Single as SingleImageMessage
import chat.conversation.messages.ChatMessage.ConversationMessage.TextMessage.Plain as PlainMessage

/**
 * Fills the message list: templates while there are no remote messages, then local and
 * remote messages, and a trailing item when another page is available.
 */
internal class MessageListBuilder(
    private val state: ChatConversationMessagesViewState,
    private val onMessageClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onSend: (String, Boolean) -> Unit,
    private val onLoadMore: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val loaded = state.progress
        val emptyRemoteMessages = state.remoteMessages.isEmpty()
        // Templates are shown only while loading and no remote messages have arrived yet. A
        // finished load shows none.
        val placeholders =
            if (loaded && emptyRemoteMessages) ChatConversationMessagesViewState.messageItemTemplates else emptyList()
        // Remote messages are converted unchanged through the view state's own toMessageItem.
        val remoteMessages = state.remoteMessages.map(state::toMessageItem)
        // mapNotNull drops every local message whose converted form is neither a plain text nor a
        // single image message, so other pending kinds never appear.
        val localMessages: List<MessageItem> =
            state.localMessages.mapNotNull {
                // The converted item is rebuilt field by field with the local wrapper's
                // sendingError, so a failed send shows on the item regardless of what
                // toMessageItem put there.
                val original = state.toMessageItem(it.localMessage.message)
                when (original) {
                    is PlainMessage -> {
                        PlainMessage(
                            id = original.id,
                            state = original.state,
                            type = original.type,
                            timestamp = original.timestamp,
                            isRead = original.isRead,
                            isDelivered = original.isDelivered,
                            message = original.message,
                            sendingError = it.sendingError,
                            isSelectedForReporting = original.isSelectedForReporting
                        )
                    }
                    is SingleImageMessage -> {
                        SingleImageMessage(
                            id = original.id,
                            state = original.state,
                            type = original.type,
                            timestamp = original.timestamp,
                            isRead = original.isRead,
                            isDelivered = original.isDelivered,
                            sendingError = it.sendingError,
                            isSelectedForReporting = original.isSelectedForReporting,
                            text = original.text,
                            thumbUrl = original.thumbUrl,
                            imageUrl = original.imageUrl,
                        )
                    }
                    else -> null
                }
            }

        // Pending local messages come first, ahead of every remote message.
        val messages = (localMessages + remoteMessages).toList()

        // The trailing loading item needs a load in progress, at least one remote message and
        // hasNextPage set to true. A null pageInfo therefore adds nothing.
        val more: List<MessageItem> =
            if (loaded && remoteMessages.isNotEmpty() && state.pageInfo?.hasNextPage == true) {
                listOf(MessageItem.PlaceholderMessage)
            } else {
                emptyList()
            }

        // Example: progress true, three remote messages, hasNextPage true and one local message
        // give no templates, then the local one, the three remote ones and one PlaceholderMessage,
        // five items in all.
        val items = listOf(placeholders, messages, more).flatten()
        scope.items(
            count = items.size,
            itemContent = { index ->
                MessageListItems(
                    messages = items,
                    state = state,
                    onMessageClick = onMessageClick,
                    onLinkClick = onLinkClick,
                    onSend = onSend,
                    onLoadMore = onLoadMore
                ).run {
                    // invoke is a member extension on LazyItemScope, so run supplies
                    // MessageListItems as the dispatch receiver while the itemContent lambda
                    // supplies the LazyItemScope receiver.
                    invoke(index)
                }
            }
        )
    }

}
