/*
 * Defines a paged GraphQL query for the chat conversation list, with an optional page size and
 * cursor and a nested result model. The runtime sends the document or its id, writes the arguments
 * through serializeVariables, and parses the reply with ChatConversationsAdapter into Data. The
 * result is a union: the document asks for readBlockade on the failure type and a paged list of
 * conversations on the success type, and each branch maps to its own nullable field in
 * ChatConversations.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.ChatConversationsAdapter
import app.graphql.adapters3.ChatConversation
import app.graphql.selections.ChatConversationListSelections
import app.schema.QueryType

/**
 * Both arguments default to Optional.Absent, which e() never writes, so a query built with defaults
 * sends no variables.
 */
data class ChatConversationsQuery(
	val first: Optional<Int?> = Optional.Absent,
	val after: Optional<String?> = Optional.Absent
) : Query<ChatConversationsQuery.Data> {
	/**
	 * This must match the operation name inside document(), "query ChatConversations".
	 */
	override fun name(): String = "ChatConversations"

	// operation id
	override fun id(): String = "e3be83aff7c0d7e8ab1c7e0542ce68bc6ff96856c233b74f9c1f50ab78300714"

	// operation document
	override fun document(): String =
			"query ChatConversations(${'$'}first: Int, ${'$'}after: String) { chatConversations { __typename ... on ChatConversationsFailure { readBlockade } ... on ChatConversationsSuccess { list(first: ${'$'}first, after: ${'$'}after) { edges { cursor node { __typename ...ChatConversation } } totalCount pageInfo { hasNextPage endCursor hasPreviousPage startCursor } } } } }  fragment ChatConversationRecipient on ChatConversationRecipient { imageUrl name type }  fragment ChatConversation on ChatConversationListItem { id pinned recipient { __typename ...ChatConversationRecipient } message { createdAt text truncate } subject { thumbnail description { text prefix } priceCents } caption read }"

	// writes only the variables that are present
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Present(null) still writes "first": null, while Absent writes no key at all. present()
		// unwraps the Present value before passing it to the nullable adapter.
		if (first is Optional.Present) {
			writer.name("first")
			NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
		}
		// Any cursor works here; to ask for the next page, pass the endCursor from the previous
		// page's PageInfo.
		if (after is Optional.Present) {
			writer.name("after")
			NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
		}
	}

	/**
	 * This is null when the server returns no chatConversations value.
	 */
	data class Data(
		val chatConversations: ChatConversations?
	) : Query.Data

	data class ChatConversations(
		val __typename: String,
		val onChatConversationsFailure: OnChatConversationsFailure?,
		val onChatConversationsSuccess: OnChatConversationsSuccess?
	)

	data class OnChatConversationsFailure(
		val readBlockade: Boolean
	)

	data class OnChatConversationsSuccess(
		val list: List?
	)

	/**
	 * This class hides kotlin's List inside the query, so edges has to name
	 * kotlin.collections.List in full.
	 */
	data class List(
		val edges: kotlin.collections.List<Edge?>?,
		val totalCount: Int,
		val pageInfo: PageInfo
	)

	data class Edge(
		val cursor: String?,
		val node: Node?
	)

	/**
	 * The ChatConversation fragment spread in the document fills chatConversation.
	 */
	data class Node(
		val __typename: String,
		val chatConversation: ChatConversation
	)

	/**
	 * When hasNextPage is false, endCursor marks the last page.
	 */
	data class PageInfo(
		val hasNextPage: Boolean,
		val endCursor: String?,
		val hasPreviousPage: Boolean,
		val startCursor: String?
	)

	// root field: name, type, alias, condition, arguments, selections
	override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ChatConversationListSelections.chatConversationsQuerySelections).build()

	// response adapter, not buffered
	override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ChatConversationsAdapter, false)
}
