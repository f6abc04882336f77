package chat.conversation.messages

import app.chat.model.ChatOffer
import app.chat.model.ProductOffer
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType

/**
 * One row of the conversation list as the screen shows it (ChatConversationMessagesViewState.toMessageItem):
 * times are epoch milliseconds; the check box marks a message picked for reporting. MessageSize rows are the
 * loading skeleton.
 */
sealed class MessageItem {

    sealed class ConversationMessage : MessageItem() {
        abstract val messageId: String
        abstract val type: MessageType

        sealed class TextMessage : ConversationMessage() {
            data class PlainMessage(
                override val messageId: String,
                override val type: MessageType,
                val message: String,
                val state: MessageState,
                val time: Long,
                val isDelivered: Boolean,
                val isRead: Boolean,
                val displayCheckbox: Boolean,
                val quiz: Any?,
            ) : TextMessage()
        }

        sealed class ImageMessage : ConversationMessage() {
            data class SingleImageMessage(
                override val messageId: String,
                val state: MessageState,
                override val type: MessageType,
                val time: Long,
                val isRead: Boolean,
                val isDelivered: Boolean,
                val locationInfo: Any?,
                val isCheckBoxChecked: Boolean,
                val photoUrl: String?,
                val photoFullSize: String,
                val photoThumbUrl: String?,
            ) : ImageMessage()
        }

        data class SystemMessage(
            override val messageId: String,
            override val type: MessageType,
            val isDelivered: Boolean,
            val isRead: Boolean,
            val time: Long,
            val disclaimer: String?,
            val offers: List<ChatOffer>?,
            val details: List<ProductOffer>?,
            val state: MessageState,
            val title: String?,
            val buttons: List<SystemMessageButton>,
            val index: Int?,
            val locationInfo: Any?,
            val message: String,
        ) : ConversationMessage() {
            data class SystemMessageButton(val text: String, val url: String, val type: MessageButton.Type)
        }
    }

    data class MarketingMessage(
        val messageId: String,
        val type: MessageType,
        val imageUrl: String?,
        val message: String,
        val title: String,
        val actionButton: MessageButton?,
        val isRead: Boolean,
    ) : MessageItem()

    sealed class MessageSize : MessageItem() {
        abstract val type: MessageType

        data class SmallMessageSize(override val type: MessageType) : MessageSize()

        data class BigMessageSize(override val type: MessageType) : MessageSize()
    }
}
