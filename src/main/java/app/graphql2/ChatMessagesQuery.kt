/*
 * Defines a GraphQL query that fetches one page of messages in a chat conversation, together with
 * the result types Apollo fills from the reply. Apollo sends document() with the variables written
 * by serializeVariables, then decodes the response through adapter() into Data. The response is a
 * union. It is either a ChatMessages object, whose list holds edges of message nodes, or one of
 * three error types that share the ChatError fragment. Each message node is itself a union of four
 * message kinds, with one wrapper class per type condition.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.ChatMessagesAdapter3
import app.graphql.adapters2.ConversationPageAdapter
import app.graphql.adapters3.ChatError
import app.graphql.adapters3.MarketingChatMessage
import app.graphql.adapters3.PhotoChatMessage
import app.graphql.adapters3.SystemChatMessage
import app.graphql.adapters3.TextChatMessage
import app.graphql.selections.ChatMessagesSelections
import app.schema.QueryType
import java.io.IOException

/**
 * The constructor takes Optional.Present, so every instance holds a present before value, although
 * that value may still be null.
 */
class ChatMessagesQuery(conversationId: Any, before: Optional.Present<String?>) : Query<ChatMessagesQuery.Data> {
  public val conversationId: Any

  // Number of messages requested per page
  public val last: Int = 15

  /**
   * Cursor passed as the list's before argument; giving an edge's cursor asks for up to last
   * messages that come before that edge.
   */
  public val before: Optional<String?>

  /**
   * The fragments are appended after the operation so the server gets one self-contained text;
   * SystemChatMessage reads markdownBody under the alias optionalMarkdownBody.
   */
  public override fun document(): String =
      "query ChatMessages(${'$'}conversationId: BinaryId!, ${'$'}last: Int!, ${'$'}before: String) { chatMessages(conversationId: ${'$'}conversationId) { __typename ... on ChatMessages { list(last: ${'$'}last, before: ${'$'}before) { edges { node { __typename ... on TextChatMessage { __typename ...TextChatMessage } ... on PhotoChatMessage { __typename ...PhotoChatMessage } ... on MarketingChatMessage { __typename ...MarketingChatMessage } ... on SystemChatMessage { __typename ...SystemChatMessage } } cursor } } } ... on ChatBlockedError { __typename ...ChatError } ... on ChatConversationNotFoundError { __typename ...ChatError } ... on ChatConversationForbiddenError { __typename ...ChatError } } }  fragment ChatMessageVerificationAlertLink on ChatMessageVerificationAlertLink { text url }  fragment ChatMessageVerificationAlert on ChatMessageVerificationAlert { text link { __typename ...ChatMessageVerificationAlertLink } type }  fragment TextChatMessage on TextChatMessage { id body isRead sentAt sentByCurrentUser verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment PhotoChatMessage on PhotoChatMessage { id body sentByCurrentUser sentAt isRead photo { id imageUrl thumb360 cropOptions { height width x y } } verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment ChatMessageButton on Button { url type label }  fragment MarketingChatMessage on MarketingChatMessage { id title markdownBody subtitle imageUrl isRead sentAt sentByCurrentUser button { __typename ...ChatMessageButton } verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment SystemChatMessage on SystemChatMessage { id title optionalMarkdownBody: markdownBody isRead sentAt sentByCurrentUser disclaimer details { priceCents newPriceCents previousPriceCents label { __typename ... on NameAndValue { name value } ... on TextAndOptionalImage { text imageUrl } } } items { title mainPhotoUrl prices { initialPriceCents priceCents priceReductionPercentage } smart quantity pageUrl } button { __typename ...ChatMessageButton } verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment ChatError on ChatError { message }"

  public override fun id(): String = "5d072c434a3063ad208237e127c0ff613333a8e038598b33137324b52bf01526"

  public override fun name(): String = "ChatMessages"

  init {
    this.conversationId = conversationId
    this.before = before
  }

  /**
   * Describes the response shape with the selections from ChatMessagesSelections; these must agree
   * with document() for parsed and cached fields to line up.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(selections = ChatMessagesSelections.chatMessagesQuerySelections).build()

  /**
   * Parsing is delegated to ChatMessagesAdapter3, which builds the Data tree below.
   */
  public override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ChatMessagesAdapter3, false)

  /**
   * Variable writing is delegated to ConversationPageAdapter, which receives the whole query
   * object.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ConversationPageAdapter.write(writer, customScalarAdapters, this)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatMessagesQuery) return false
    // Two queries are equal only when id, page size and cursor all match, so a different cursor
    // counts as a different request.
    return conversationId == other.conversationId && last == other.last && before == other.before
  }

  public override fun hashCode(): Int {
    var result = conversationId.hashCode()
    // For example, a conversationId hash of 2 gives 2 * 31 + 15 = 77 after this step.
    result = result * 31 + last.hashCode()
    result = result * 31 + before.hashCode()
    return result
  }

  public override fun toString(): String =
      "ChatMessagesQuery(conversationId=$conversationId, last=$last, before=$before)"

  public data class Data(
    public val chatMessages: ChatMessages?,
  ) : Query.Data

  /**
   * Each on* field mirrors one inline fragment in document(); only the branch whose type condition
   * matches __typename can be filled, which is why all four are nullable.
   */
  public data class ChatMessages(
    public val __typename: String,
    public val onChatMessages: OnChatMessages?,
    public val onChatBlockedError: OnChatBlockedError?,
    public val onChatConversationNotFoundError: OnChatConversationNotFoundError?,
    public val onChatConversationForbiddenError: OnChatConversationForbiddenError?,
  )

  public data class OnChatMessages(
    public val list: List2?,
  )

  /**
   * Named List2 so it does not shadow kotlin.collections.List used by edges; toString still prints
   * List to match the GraphQL field name.
   */
  public data class List2(
    public val edges: List<Edge?>?,
  ) {
    public override fun toString(): String = "List(edges=$edges)"
  }

  /**
   * cursor is the value to pass back as before when loading earlier messages.
   */
  public data class Edge(
    public val node: Node?,
    public val cursor: String?,
  )

  /**
   * Same pattern as ChatMessages: __typename decides which of the four message wrappers can be
   * present.
   */
  public data class Node(
    public val __typename: String,
    public val onTextChatMessage: OnTextChatMessage?,
    public val onPhotoChatMessage: OnPhotoChatMessage?,
    public val onMarketingChatMessage: OnMarketingChatMessage?,
    public val onSystemChatMessage: OnSystemChatMessage?,
  )

  public data class OnTextChatMessage(
    public val __typename: String,
    public val textChatMessage: TextChatMessage,
  )

  public data class OnPhotoChatMessage(
    public val __typename: String,
    public val photoChatMessage: PhotoChatMessage,
  )

  public data class OnMarketingChatMessage(
    public val __typename: String,
    public val marketingChatMessage: MarketingChatMessage,
  )

  public data class OnSystemChatMessage(
    public val __typename: String,
    public val systemChatMessage: SystemChatMessage,
  )

  /**
   * All three error wrappers carry the same ChatError fragment, so callers can read the message
   * whichever error type arrived.
   */
  public data class OnChatBlockedError(
    public val __typename: String,
    public val chatError: ChatError,
  )

  public data class OnChatConversationNotFoundError(
    public val __typename: String,
    public val chatError: ChatError,
  )

  public data class OnChatConversationForbiddenError(
    public val __typename: String,
    public val chatError: ChatError,
  )
}
