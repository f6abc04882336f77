package app.chat2

/**
 * The list screen's name for the directions to one conversation: by id or by URL.
 */
fun ToChatConversationArgs(
    chatConversationId: String? = null,
    chatConversationUrl: String? = null,
): ToChatConversationFragment = ToChatConversationFragment(
    conversationUrl = chatConversationUrl,
    conversationId = chatConversationId,
)
