/*
 * Holds the content and two identifiers needed to create a chat message.
 */
package app.schema

data class CreateChatMessageInput(val content: ChatMessageInputContent, val conversationId: Any, val id: Any)
