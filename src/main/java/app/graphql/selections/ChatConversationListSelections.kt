/*
 * Describes the selection tree for a paged list of chat conversations. chatConversations returns a
 * result that is either a failure carrying readBlockade or a success carrying one page of
 * conversations. The __typename field at that level lets the parser choose between the two
 * fragments. The success branch requests list with after and first variables, and each page
 * returns edges, totalCount and pageInfo. As in the other selection objects, each list nests only
 * lists declared above it.
 */
package app.graphql.selections

import app.graphql.fields.ChatConversationListItemFields
import app.schema.BooleanScalar
import app.schema.ChatConversationListItemEdge
import app.schema.ChatConversationListItem
import app.schema.ChatConversationsResult
import app.schema.ChatConversationList
import app.schema.IntType
import app.schema.PageInfoType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatConversationListSelections {
    /**
     * Fetched under the ChatConversationsFailure fragment, where readBlockade is the single
     * required field.
     */
    val readBlockadeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "readBlockade",
            type = BooleanScalar.type.notNull()
        ).build()
    )

    /**
     * Wraps ChatConversationListItemFields in a fragment on ChatConversationListItem, with
     * __typename selected beside it so the fields apply only to a matching node.
     */
    val listItemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationListItem",
            possibleTypes = listOf("ChatConversationListItem")
        ).selections(ChatConversationListItemFields.fields).build()
    )

    /**
     * Both cursor and node are nullable, so an edge may arrive without an item or without a
     * position marker.
     */
    val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cursor",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "node",
            type = ChatConversationListItem.type
        ).selections(listItemSelections).build()
    )

    /**
     * hasNextPage and hasPreviousPage are required, while both cursors may be null, for example on
     * a page with no edges.
     */
    val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endCursor",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "hasPreviousPage",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "startCursor",
            type = StringType.descriptor
        ).build()
    )

    /**
     * edges is a nullable list of nullable edges, so the list and any element in it may be null.
     * totalCount and pageInfo are always requested as required fields.
     */
    val listTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "edges",
            type = ChatConversationListItemEdge.type.list()
        ).selections(edgeSelections).build(),
        CompiledField.Builder(
            name = "totalCount",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfoType.type.notNull()
        ).selections(pageInfoSelections).build()
    )

    /**
     * after and first are bound to operation variables of the same names. This gives cursor
     * pagination that moves forward: first sets the page size and after names the cursor to start
     * past.
     */
    val conversationListQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "list",
            type = ChatConversationList.type
        ).arguments(listOf(
            CompiledArgument("after", CompiledVariable("after")),
            CompiledArgument("first", CompiledVariable("first"))
        )).selections(listTypeSelections)
            .build()
    )

    /**
     * Result type switch. The response's __typename picks at most one of the two fragments:
     * failure yields readBlockade, and success yields the paged list.
     */
    val conversationsResultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationsFailure",
            possibleTypes = listOf("ChatConversationsFailure")
        ).selections(readBlockadeSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationsSuccess",
            possibleTypes = listOf("ChatConversationsSuccess")
        ).selections(conversationListQuerySelections).build()
    )

    /**
     * Root field, requested without arguments; the paging variables are consumed one level down in
     * conversationListQuerySelections.
     */
    val chatConversationsQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chatConversations",
            type = ChatConversationsResult.type
        ).selections(conversationsResultSelections).build()
    )
}
