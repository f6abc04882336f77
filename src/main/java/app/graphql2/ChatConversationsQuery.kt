package app.graphql2

import app.graphql.adapters2.ChatConversationsAdapter
import app.graphql.adapters3.ChatConversation
import app.graphql.selections.ChatConversationListSelections
import app.schema.QueryType

/**
 * Both arguments default to X3.S_2.a_2, which e() never writes, so a query built with defaults
 * sends no variables.
 */
data class ChatConversationsQuery(
	val first: X3.S_2<Int?> = X3.S_2.a_2,
	val after: X3.S_2<String?> = X3.S_2.a_2
) : X3.V_2<ChatConversationsQuery.Data> {
	/**
	 * Must match the operation name in d().
	 */
	override fun name(): String = "ChatConversations"

	// operation id
	override fun c(): String = "e3be83aff7c0d7e8ab1c7e0542ce68bc6ff96856c233b74f9c1f50ab78300714"

	// operation document
	override fun d(): String =
			"query ChatConversations(${'$'}first: Int, ${'$'}after: String) { chatConversations { __typename ... on ChatConversationsFailure { readBlockade } ... on ChatConversationsSuccess { list(first: ${'$'}first, after: ${'$'}after) { edges { cursor node { __typename ...ChatConversation } } totalCount pageInfo { hasNextPage endCursor hasPreviousPage startCursor } } } } }  fragment ChatConversationRecipient on ChatConversationRecipient { imageUrl name type }  fragment ChatConversation on ChatConversationListItem { id pinned recipient { __typename ...ChatConversationRecipient } message { createdAt text truncate } subject { thumbnail description { text prefix } priceCents } caption read }"

	// writes only the variables that are present
	override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
		if (first is X3.S_2.b_2) {
			writer.u1("first")
			X3.d_2.c(X3.d_2.k).a(writer, customScalarAdapters, first)
		}
		if (after is X3.S_2.b_2) {
			writer.u1("after")
			X3.d_2.c(X3.d_2.i).a(writer, customScalarAdapters, after)
		}
	}

	data class Data(
		val chatConversations: ChatConversations?
	) : X3.V_2.a_2

	/**
	 * Each on-field mirrors one inline fragment in d(); check __typename or null before reading
	 * either.
	 */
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
	 * edges and each edge may be null, while totalCount and pageInfo never are; first and after
	 * reach only this field.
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

	data class Node(
		val __typename: String,
		val chatConversation: ChatConversation
	)

	/**
	 * To fetch the next page, pass endCursor as after while hasNextPage is true; endCursor may be
	 * null.
	 */
	data class PageInfo(
		val hasNextPage: Boolean,
		val endCursor: String?,
		val hasPreviousPage: Boolean,
		val startCursor: String?
	)

	// root field: name, type, alias, condition, arguments, selections
	override fun a(): X3.q_2 = X3.q_2(
			"data",
			QueryType.type,
			null,
			emptyList(),
			emptyList(),
			ChatConversationListSelections.chatConversationsQuerySelections
	)

	// response adapter, not buffered
	override fun b(): X3.N_2<Data> = X3.N_2(ChatConversationsAdapter, false)
}
