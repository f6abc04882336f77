/*
 * Describes the ChatConversation GraphQL query for Apollo: it holds one conversation id variable,
 * provides the query text, operation name and id, and maps the response into nested immutable data
 * classes. Apollo calls serializeVariables to write the variable, sends the document or the id,
 * and then decodes the JSON through ChatConversationQueryAdapter, which adapter() wraps. The Data
 * tree mirrors the selection set in QUERY_DOCUMENT field for field, so a change to one must be
 * matched in the other, in the selections and in the adapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.ChatConversationQueryAdapter
import app.graphql.adapters3.ChatConversationRecipient
import app.graphql.selections.ChatConversationSelections
import app.schema.QueryType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationActionType

data class ChatConversationQuery(
  val conversationId: Any
) : Query<ChatConversationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ChatConversationSelections.chatConversationQuerySelections).build()

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ChatConversationQueryAdapter, false)

  /**
   * Writes the single variable under the name the document declares. AnyAdapter emits whatever
   * value conversationId holds, so the caller must pass something the server accepts as a
   * BinaryId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    AnyAdapter.toJson(writer, customScalarAdapters, conversationId)
  }

  /**
   * Nullable, so callers must handle a response that has no conversation.
   */
  data class Data(
    val chatConversation: ChatConversation?
  ) : Query.Data

  data class ChatConversation(
    val id: Any,
    val recipient: Recipient,
    val subject: Subject,
    val conversationOpeningLimitReached: Boolean,
    val securityAlertVisible: Boolean,
    val writeAllowed: Boolean,
    val callToAction: CallToAction?
  )

  /**
   * __typename is selected alongside the fragment spread, and the fragment's fields are kept as a
   * separate ChatConversationRecipient value.
   */
  data class Recipient(
    val __typename: String,
    val chatConversationRecipient: ChatConversationRecipient
  )

  data class Subject(
    val id: Any,
    val title: String?,
    val url: String?,
    val priceCents: Int?,
    val isCurrentUserSeller: Boolean,
    val alert: Alert?
  )

  data class Alert(
    val message: String?
  )

  data class CallToAction(
    val title: String?,
    val body: String?,
    val actions: List<Action>
  )

  data class Action(
    val type: ChatConversationActionType,
    val buttonType: ButtonType,
    val label: String,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4d0d7b949e28223fc77c0c4a0c239e8eb1502ec89195064cb01d15a997b40386"

    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not read the GraphQL variables as
     * string templates. The fragment definition follows the operation in the same string.
     */
    val QUERY_DOCUMENT: String =
        "query ChatConversation(${'$'}conversationId: BinaryId!) { chatConversation(conversationId: ${'$'}conversationId) { id recipient { __typename ...ChatConversationRecipient } subject { id title url priceCents isCurrentUserSeller alert { message } } conversationOpeningLimitReached securityAlertVisible writeAllowed callToAction { title body actions { type buttonType label url } } } }  fragment ChatConversationRecipient on ChatConversationRecipient { imageUrl name type }"

    const val OPERATION_NAME: String = "ChatConversation"
  }
}
