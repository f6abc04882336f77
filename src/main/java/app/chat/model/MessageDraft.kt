/*
 * Draft of a text or photo message; in both forms the message id is nullable.
 */
package app.chat.model

sealed class MessageDraft {
    typealias TextMessageDraft = Text

    typealias PhotoMessageDraft = Photo

    data class Text(val messageId: String?, val body: String) : MessageDraft()
    data class Photo(val messageId: String?, val photoId: String, val photoUrl: String) :
        MessageDraft()
}
