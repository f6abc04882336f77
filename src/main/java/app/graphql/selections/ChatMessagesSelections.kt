/*
 * Defines the selection tree for a chat messages query. chatMessages, keyed by the conversationId
 * variable, returns either a ChatMessages page or a chat error, told apart by __typename. A page
 * requests list with before and last variables, and each edge's node is a message union split into
 * four concrete kinds: text, photo, marketing and system. Each kind is read by its own fragment.
 * Errors are read through a ChatError fragment that applies MessageFields to any of six error type
 * names. Lists are declared leaves first, because object properties initialise top to bottom.
 */
package app.graphql.selections

import app.graphql.fields.ChatMessageFields
import app.graphql.fields.ChatMessageFields2
import app.graphql.fields.MessageFields
import app.graphql.fields.OfferFields3
import app.graphql.fields.VerificationAlertFields
import app.schema.ChatMessage
import app.schema.ChatMessageConnection
import app.schema.ChatMessageEdge
import app.schema.ChatMessagesResult
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatMessagesSelections {
    /**
     * Wrapper nested inside the TextChatMessage branch of messageUnionSelections. It selects
     * __typename again and repeats the same type condition, so VerificationAlertFields apply only
     * when the node really is a TextChatMessage.
     */
    val textMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TextChatMessage",
            possibleTypes = listOf("TextChatMessage")
        ).selections(VerificationAlertFields.verificationAlertSelectionFields).build()
    )

    /**
     * Same wrapper shape for PhotoChatMessage, pulling in ChatMessageFields2.chatMessageFields.
     */
    val photoMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PhotoChatMessage",
            possibleTypes = listOf("PhotoChatMessage")
        ).selections(ChatMessageFields2.chatMessageFields).build()
    )

    /**
     * Same wrapper shape for MarketingChatMessage, pulling in
     * ChatMessageFields.chatMessageSelections.
     */
    val marketingMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MarketingChatMessage",
            possibleTypes = listOf("MarketingChatMessage")
        ).selections(ChatMessageFields.chatMessageSelections).build()
    )

    /**
     * Same wrapper shape for SystemChatMessage, pulling in OfferFields3.offerFields.
     */
    val systemMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SystemChatMessage",
            possibleTypes = listOf("SystemChatMessage")
        ).selections(OfferFields3.offerFields).build()
    )

    /**
     * Selections for a message node. __typename is always requested, and at most one of the four
     * fragments matches the concrete type. For example, a PhotoChatMessage node gets __typename
     * plus the photoMessageSelections contents. A node of any other type yields only __typename.
     */
    val messageUnionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TextChatMessage",
            possibleTypes = listOf("TextChatMessage")
        ).selections(textMessageSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "PhotoChatMessage",
            possibleTypes = listOf("PhotoChatMessage")
        ).selections(photoMessageSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "MarketingChatMessage",
            possibleTypes = listOf("MarketingChatMessage")
        ).selections(marketingMessageSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "SystemChatMessage",
            possibleTypes = listOf("SystemChatMessage")
        ).selections(systemMessageSelections).build()
    )

    /**
     * node is nullable and listed before cursor; cursor is nullable as well, so an edge may carry
     * neither.
     */
    val messageEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "node",
            type = ChatMessage.type
        ).selections(messageUnionSelections).build(),
        CompiledField.Builder(
            name = "cursor",
            type = StringType.descriptor
        ).build()
    )

    /**
     * edges is a nullable list of nullable edges. Only edges is requested here, with no pageInfo
     * or total count beside it.
     */
    val messageEdgesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "edges",
            type = ChatMessageEdge.type.list()
        ).selections(messageEdgeSelections).build()
    )

    /**
     * before and last come from operation variables, giving cursor pagination that moves backward:
     * last sets how many messages to return and before names the cursor they must precede.
     */
    val messageListSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "list",
            type = ChatMessageConnection.type
        ).arguments(listOf(
            CompiledArgument("before", CompiledVariable("before")),
            CompiledArgument("last", CompiledVariable("last"))
        )).selections(messageEdgesSelections).build()
    )

    /**
     * Fragment on the ChatError type. Its possibleTypes names six concrete error types, so
     * MessageFields are read whenever the response's __typename is any one of them.
     */
    val chatErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatError",
            possibleTypes = listOf(
                "ChatBlockedError",
                "ChatConversationForbiddenError",
                "ChatConversationNotFoundError",
                "ChatConversationOpeningLimitReachedError",
                "ChatConversationWritingDisabledError",
                "ChatMessageNotFoundError"
            )
        ).selections(MessageFields.messageFields).build()
    )

    /**
     * Same contents as chatErrorSelections. In chatMessagesResultSelections it is nested under the
     * ChatConversationNotFoundError branch.
     */
    val chatErrorBlockedSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatError",
            possibleTypes = listOf(
                "ChatBlockedError",
                "ChatConversationForbiddenError",
                "ChatConversationNotFoundError",
                "ChatConversationOpeningLimitReachedError",
                "ChatConversationWritingDisabledError",
                "ChatMessageNotFoundError"
            )
        ).selections(MessageFields.messageFields).build()
    )

    /**
     * Same contents as chatErrorSelections again, nested under the ChatConversationForbiddenError
     * branch.
     */
    val chatErrorForbiddenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatError",
            possibleTypes = listOf(
                "ChatBlockedError",
                "ChatConversationForbiddenError",
                "ChatConversationNotFoundError",
                "ChatConversationOpeningLimitReachedError",
                "ChatConversationWritingDisabledError",
                "ChatMessageNotFoundError"
            )
        ).selections(MessageFields.messageFields).build()
    )

    /**
     * Top-level branches of the result: ChatMessages carries the page, and three error type names
     * each get their own fragment. Example: a response whose __typename is ChatBlockedError
     * matches only the second fragment. Inside it, the nested ChatError fragment also matches,
     * because ChatBlockedError is in its possibleTypes, so MessageFields are read.
     */
    val chatMessagesResultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatMessages",
            possibleTypes = listOf("ChatMessages")
        ).selections(messageListSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatBlockedError",
            possibleTypes = listOf("ChatBlockedError")
        ).selections(chatErrorSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationNotFoundError",
            possibleTypes = listOf("ChatConversationNotFoundError")
        ).selections(chatErrorBlockedSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationForbiddenError",
            possibleTypes = listOf("ChatConversationForbiddenError")
        ).selections(chatErrorForbiddenSelections).build()
    )

    /**
     * Root field; chatMessages is nullable and takes conversationId from the operation variable of
     * that name.
     */
    val chatMessagesQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chatMessages",
            type = ChatMessagesResult.descriptor
        ).arguments(listOf(
            CompiledArgument("conversationId", CompiledVariable("conversationId"))
        )).selections(chatMessagesResultSelections).build()
    )
}
