/*
 * Photo part of chat message content, given by an untyped photoId.
 */
package app.schema

data class ChatMessageInputPhotoContent(
    val photoId: Any,
)
