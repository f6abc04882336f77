package chat.model

/**
 * Which conversation a chat screen opens: a known conversation id, or a chat URL whose
 * conversation id is read from the path segment after "wiadomosci". Resolved/ConversationId and
 * Url are the other names the view models give the two cases.
 */
sealed class ChatTarget {
    data class ById(val conversationId: String) : ChatTarget()

    data class ByUrl(val url: String) : ChatTarget()

    typealias Resolved = ById

    typealias ConversationId = ById

    typealias Url = ByUrl
}
