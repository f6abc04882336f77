package app.chat.mapping

/**
 * Handed to ChatConversationsRepositoryImpl beside ConversationMapper; the repository maps the
 * details itself, so this holds no members.
 */
class ChatConversationDetailsMapper
