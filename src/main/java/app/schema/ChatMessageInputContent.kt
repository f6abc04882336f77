/*
 * Chat message content; either part left at its Absent default is omitted when serialized.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class ChatMessageInputContent(
    val photoContent: Optional<ChatMessageInputPhotoContent?> = Optional.Absent,
    val textContent: Optional<ChatMessageInputTextContent?> = Optional.Absent,
)
