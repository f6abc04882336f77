/*
 * Models a chat message as a sealed hierarchy of four kinds: text, photo, marketing and system
 * messages. Each kind overrides the same id, body, send time and sender flag. Each also adds its
 * own delivery, read and alert fields, plus content such as image URLs, titles, offers or a
 * button.
 */
package app.chat.model

import java.time.Instant
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton

/**
 * Sealed, so the when in markAsRead covers every kind without an else branch, and a new subclass
 * will not compile there until it gets a branch.
 */
sealed class ChatMessage {
    /** The names the use cases and the mapper give the message kinds. */
    typealias TextMessage = Text

    typealias PhotoMessage = Photo

    typealias SystemMessage = System

    /** The id callers read as messageId. */
    val messageId: String get() = id

    /**
     * Every kind overrides these, so callers can read id, body, time and sender without checking
     * the kind.
     */
    abstract val id: String
    abstract val body: String
    abstract val sentAt: Instant
    abstract val sentByCurrentUser: Boolean

    data class Text(
        override val id: String,
        override val body: String,
        val isDelivered: Boolean,
        val isRead: Boolean,
        override val sentAt: Instant,
        override val sentByCurrentUser: Boolean,
        val verificationAlert: ChatMessageVerificationAlert?
    ) : ChatMessage()

    data class Photo(
        override val id: String,
        override val body: String,
        val isDelivered: Boolean,
        val isRead: Boolean,
        override val sentAt: Instant,
        override val sentByCurrentUser: Boolean,
        val verificationAlert: ChatMessageVerificationAlert?,
        val thumbUrl: String?,
        val imageUrl: String?
    ) : ChatMessage()

    data class MarketingMessage(
        override val id: String,
        override val body: String,
        val isDelivered: Boolean,
        val isRead: Boolean,
        override val sentAt: Instant,
        override val sentByCurrentUser: Boolean,
        val verificationAlert: ChatMessageVerificationAlert?,
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val button: MessageButton?
    ) : ChatMessage()

    data class System(
        override val id: String,
        override val body: String,
        val isDelivered: Boolean,
        val isRead: Boolean,
        override val sentAt: Instant,
        override val sentByCurrentUser: Boolean,
        val verificationAlert: ChatMessageVerificationAlert?,
        val title: String?,
        val offerItems: List<ChatOffer>?,
        val details: List<ProductOffer>?,
        val button: MessageButton?,
        val disclaimer: String?
    ) : ChatMessage()

    /**
     * Returns a copy with isRead set and every other field kept. The message it is called on stays
     * unchanged, and an already read message yields an equal copy.
     */
    fun markAsRead(): ChatMessage {
        return when (this) {
            is Text -> this.copy(isRead = true)
            is Photo -> this.copy(isRead = true)
            is MarketingMessage -> this.copy(isRead = true)
            is System -> this.copy(isRead = true)
        }
    }
}
