package chat.conversation.usecase

import app.chat.model.ChatConversationDetails
import app.core.flow.AbstractSerialCodec
import app.url.UrlSegmentParser
import chat.conversations.domain.ChatConversationsRepository

/**
 * Retrieves detailed information about a conversation.
 * Accepts conversation ID or URL locator.
 */
class GetChatConversationDetailsUseCase(
    private val chatConversationsRepository: ChatConversationsRepository,
    private val urlSegmentParser: UrlSegmentParser
) : AbstractSerialCodec<GetChatConversationDetailsUseCase.ConversationLocator, ChatConversationDetails>() {

    /**
     * Locator for identifying a conversation.
     */
    sealed class ConversationLocator {
        /** The name the view models use for [Id]. */
        typealias ConversationIdLocator = Id

        /**
         * Lookup by a known conversation ID; the repository receives it unchanged.
         */
        data class Id(val conversationId: String) : ConversationLocator()
        /**
         * Lookup by URL; the ID must first be extracted from the URL's segments.
         */
        data class Url(val url: String) : ConversationLocator()
    }

    /**
     * Executes the use case with the given locator.
     * Handles both ID and URL-based lookups.
     */
    override suspend fun doWork(params: ConversationLocator): ChatConversationDetails {
        // The ID is resolved first, so the repository is always called with a non-null ID.
        val conversationId = resolveConversationId(params)
        return chatConversationsRepository.getChatConversationDetails(conversationId)
    }

    /**
     * Resolves conversation ID from the locator.
     * Extracts ID from URL if needed.
     */
    suspend fun resolveConversationId(params: ConversationLocator): String {
        // Exhaustive over the sealed locator, so adding a variant fails compilation until it is
        // handled here.
        return when (params) {
            is ConversationLocator.Id -> params.conversationId
            is ConversationLocator.Url -> {
                // Extract conversation ID from URL
                val conversationId = urlSegmentParser.execute(
                    UrlSegmentParser.Params(params.url)
                )
                // Throws IllegalArgumentException when the URL yields no ID, so the repository is
                // never called with null.
                requireNotNull(conversationId)
            }
        }
    }
}
