package chat.conversation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.LoadingIndicator
import app.theme.appSpacing
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.compose.MessageItem
import chat.conversation.compose.MessageItem.MarketingMessage
import chat.conversation.compose.MessageItem.MessageSize
import chat.conversation.compose.MessageItem.PlaceholderMessage
import chat.conversation.compose.MessageItem.ReportableMessage

internal class MessageListItems(
    private val messages: List<MessageItem>,
    private val state: ChatConversationMessagesViewState,
    private val onMessageClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onSend: (String, Boolean) -> Unit,
    private val onLoadMore: () -> Unit
) {

    /**
     * The index must be within messages. Item types not matched below render nothing.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        when (val current = messages[index]) {
            is ReportableMessage -> MessageContent(
                message = current,
                seller = state.isSeller,
                onMessageClick = onMessageClick,
                onLinkClick = onLinkClick,
                onSend = onSend,
                onLoadMore = onLoadMore
            )
            is MarketingMessage -> renderMarketingMessage(current, onLinkClick)
            is PlaceholderMessage -> PlaceholderMessageItem(current)
            is MessageSize -> LoadingIndicator(Modifier.padding(top = appSpacing().extraLarge))
            else -> {}
        }
    }
}
