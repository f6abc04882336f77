/*
 * Wraps a chat message locally; the photo form also keeps the uploaded image id and URL.
 */
package app.chat.model

sealed class LocalMessage {
    typealias TextLocalMessage = Text

    typealias PhotoLocalMessage = Photo

    /**
     * Each subclass narrows this to its matching chat message type.
     */
    abstract val message: ChatMessage

    data class Text(override val message: ChatMessage.TextMessage) : LocalMessage()

    data class Photo(
        override val message: ChatMessage.PhotoMessage,
        val uploadedImageId: String,
        val uploadedImageUrl: String
    ) : LocalMessage()
}
