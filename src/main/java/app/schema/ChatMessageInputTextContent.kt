/*
 * Text part of chat message content; body is required and non-null.
 */
package app.schema

data class ChatMessageInputTextContent(
    val body: String,
)
