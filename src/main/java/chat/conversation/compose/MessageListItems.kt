/*
 * Renders the entry at one index of a flattened chat message list, choosing by message kind:
 * conversation messages get MessageContent with the view state's reporting flag, marketing
 * messages render inside a Column, placeholders show a padded loading indicator, and MessageSize
 * entries go to the MessageItem composable; other kinds render nothing.
 */
package chat.conversation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.compose.LoadingIndicator
import compose.theme.appSpacing
import chat.conversation.messages.ChatConversationMessagesViewState
import androidx.compose.foundation.layout.Column
import chat.conversation.messages.ChatMessage as MessageItem
import chat.conversation.messages.ChatMessage.ConversationMessage
import chat.conversation.messages.ChatMessage.MarketingMessage
import chat.conversation.messages.ChatMessage.MessageSize
import chat.conversation.messages.ChatMessage.PlaceholderMessage

internal class MessageListItems(
    private val messages: List<MessageItem>,
    private val state: ChatConversationMessagesViewState,
    private val onMessageClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onSend: (String, Boolean) -> Unit,
    private val onLoadMore: () -> Unit
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // index must lie within messages or the lookup throws. onSend serves as the
        // reporting-check callback and onLoadMore as send retry. MessageItem is an import alias
        // for ChatMessage here, so the composable of that name is called by its full package path.
        when (val current = messages[index]) {
            is ConversationMessage -> MessageContent(
                message = current,
                isReportingEnabled = state.isConversationInReport,
                onCheckedForReportingChanges = onSend,
                onPhotoMessageClick = onMessageClick,
                onOpenUrl = onLinkClick,
                onSendRetry = onLoadMore
            )
            is MarketingMessage -> Column { renderMarketingMessage(current, onLinkClick) }
            is PlaceholderMessage -> LoadingIndicator(Modifier.padding(top = appSpacing().extraLarge))
            is MessageSize -> chat.conversation.compose.MessageItem(current)
            else -> {}
        }
    }
}
