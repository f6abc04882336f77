/*
 * Defines the closed set of items a chat screen can show: conversation messages (plain text,
 * single or multiple images, system notices), marketing cards, a placeholder, and entries that
 * carry only a message type and fixed dimensions. Every conversation message has a state,
 * timestamp, type, and read and delivery flags. Text and image messages also implement
 * ReportableMessage, so they carry a sending error and a selected-for-reporting flag. Because each
 * level is sealed, a when over ChatMessage or a nested class can cover every case without an else
 * branch.
 */
package chat.conversation.messages

import app.chat.model.ChatOffer
import app.chat.model.ProductOffer
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType
import time.Timestamp

sealed class ChatMessage {
  /**
   * Declared as nullable Any at the root; subclasses narrow it to Any, String or a null String, so
   * PlaceholderMessage and every MessageSize have no id.
   */
  abstract val id: Any?

  sealed class ConversationMessage(): ChatMessage() {
    abstract val state: MessageState
    abstract val timestamp: Timestamp
    abstract val type: MessageType
    abstract val isRead: Boolean
    abstract val isDelivered: Boolean

    sealed class TextMessage(): ConversationMessage(), ReportableMessage {
      abstract val isSelectedForReporting: Boolean
      abstract val message: String

      data class Plain constructor(
        override val id: Any,
        override val state: MessageState,
        override val type: MessageType,
        override val timestamp: Timestamp,
        override val isRead: Boolean,
        override val isDelivered: Boolean,
        override val message: String,
        override val sendingError: AppError?,
        override val isSelectedForReporting: Boolean
      ) : TextMessage() {
      }
    }

    sealed class ImageMessage(): ConversationMessage(), ReportableMessage {
      abstract val isSelectedForReporting: Boolean

      data class Single(
        override val id: Any,
        override val state: MessageState,
        override val type: MessageType,
        override val timestamp: Timestamp,
        override val isRead: Boolean,
        override val isDelivered: Boolean,
        override val sendingError: AppError?,
        override val isSelectedForReporting: Boolean,
        val thumbUrl: String?,
        val imageUrl: String?,
        val text: String?
      ) : ImageMessage() {
        /**
         * Declared in the body rather than the constructor, so the generated equals, hashCode,
         * copy and toString ignore it.
         */
        val placeholder: ImagePlaceholder = ImagePlaceholder
      }

      data class Multiple(
        override val id: Any,
        override val state: MessageState,
        override val type: MessageType,
        override val timestamp: Timestamp,
        override val isRead: Boolean,
        override val isDelivered: Boolean,
        override val sendingError: AppError?,
        override val isSelectedForReporting: Boolean,
        val urls: List<String>
      ) : ImageMessage()
    }

    // Unlike text and image messages, it has no sending error or reporting flag; buttons is
    // non-null, while offerItems and details may be null.
    data class SystemMessage(
      override val id: String,
      override val state: MessageState,
      override val type: MessageType,
      override val timestamp: Timestamp,
      override val isRead: Boolean,
      override val isDelivered: Boolean,
      val title: String?,
      val description: String?,
      val offerItems: List<ChatOffer>?,
      val details: List<ProductOffer>?,
      val buttons: List<ChatSystemMessageButton>,
      val disclaimer: String?
    ) : ConversationMessage() {
      data class ChatSystemMessageButton(
        val text: String,
        val url: String,
        val type: MessageButton.Type,
      )
    }
  }

  data class MarketingMessage(
    override val id: String,
    val imageUrl: String?,
    val title: String,
    val text: String,
    val button: MessageButton?
  ) : ChatMessage()

  /**
   * A single shared instance with a null id, so all placeholders are the same object.
   */
  object PlaceholderMessage: ChatMessage() {
    override val id: String? = null
  }

  sealed class MessageSize(): ChatMessage() {
    override val id: String? = null

    abstract val height: Float
    abstract val type: MessageType
    abstract val width: Float

    /**
     * Height and width live in the body, so equality and copy depend only on type; Small(t) always
     * reports 236 wide by 42 high.
     */
    data class Small(override val type: MessageType): MessageSize() {
      override val height: Float = 42f
      override val width: Float = 236f
    }

    /**
     * Taller but narrower than Small: 224 wide by 80 high.
     */
    data class Big(override val type: MessageType): MessageSize() {
      override val height: Float = 80f
      override val width: Float = 224f
    }
  }
}
