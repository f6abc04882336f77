/*
 * Describes a GraphQL subscription for the chat messages of one conversation. Apollo's runtime
 * serializes `conversationId` with `serializeVariables`, sends `document()` or `id()`, and turns
 * each pushed payload into `Data` through `adapter()`. `rootField()` supplies the selection tree
 * used to read that payload. Each payload holds one `ChatConversationMessages` value whose
 * `__typename` names the concrete message kind. The four nullable `on*` wrappers match the four
 * inline fragments in the document.
 */
package app.graphql2

import app.graphql.adapters2.ChatMessagesAdapter
import app.graphql.adapters3.MarketingChatMessage
import app.graphql.adapters3.PhotoChatMessage
import app.graphql.adapters3.SystemChatMessage
import app.graphql.adapters3.TextChatMessage
import app.graphql.selections.ChatConversationMessagesQuery
import app.schema.SubscriptionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ChatMessagesChangesSubscription(
  val conversationId: Any
) : Subscription<ChatMessagesChangesSubscription.Data> {
  /**
   * The selections come from `ChatConversationMessagesQuery` rather than being parsed from
   * `document()`, so a change to the query string needs a matching change to those selections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = SubscriptionType.type)
      .selections(selections = ChatConversationMessagesQuery.chatConversationMessagesFields)
      .build()
  }

  /**
   * `obj()` wraps `ChatMessagesAdapter` so that it reads the whole response JSON object as `Data`.
   */
  override fun adapter(): Adapter<Data> = ChatMessagesAdapter.obj()

  /**
   * A fixed identifier that is returned as written; it is not computed from `document()` at
   * runtime.
   */
  override fun id(): String = "633d81f227735c03047914da406e185db6e0a23271e5ceef8f7617809b377a0e"

  /**
   * `${"$"}` inserts a literal dollar sign, so `$conversationId` reaches the server as a GraphQL
   * variable instead of being read as a Kotlin string template. The variable is declared
   * `BinaryId!`, which matches the non-null `conversationId` property.
   */
  override fun document(): String = "subscription ChatMessagesChanges(${"$"}conversationId: BinaryId!) { chatConversationMessages(conversationId: ${"$"}conversationId) { __typename ... on TextChatMessage { __typename ...TextChatMessage } ... on PhotoChatMessage { __typename ...PhotoChatMessage } ... on MarketingChatMessage { __typename ...MarketingChatMessage } ... on SystemChatMessage { __typename ...SystemChatMessage } } }  fragment ChatMessageVerificationAlertLink on ChatMessageVerificationAlertLink { text url }  fragment ChatMessageVerificationAlert on ChatMessageVerificationAlert { text link { __typename ...ChatMessageVerificationAlertLink } type }  fragment TextChatMessage on TextChatMessage { id body isRead sentAt sentByCurrentUser verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment PhotoChatMessage on PhotoChatMessage { id body sentByCurrentUser sentAt isRead photo { id imageUrl thumb360 cropOptions { height width x y } } verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment ChatMessageButton on Button { url type label }  fragment MarketingChatMessage on MarketingChatMessage { id title markdownBody subtitle imageUrl isRead sentAt sentByCurrentUser button { __typename ...ChatMessageButton } verificationAlert { __typename ...ChatMessageVerificationAlert } }  fragment SystemChatMessage on SystemChatMessage { id title optionalMarkdownBody: markdownBody isRead sentAt sentByCurrentUser disclaimer details { priceCents newPriceCents previousPriceCents label { __typename ... on NameAndValue { name value } ... on TextAndOptionalImage { text imageUrl } } } items { title mainPhotoUrl prices { initialPriceCents priceCents priceReductionPercentage } smart quantity pageUrl } button { __typename ...ChatMessageButton } verificationAlert { __typename ...ChatMessageVerificationAlert } }"

  override fun name(): String = "ChatMessagesChanges"

  /**
   * `AnyAdapter` writes the value according to its runtime type: a String becomes a JSON string
   * and a Map becomes a JSON object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    AnyAdapter.toJson(writer, customScalarAdapters, conversationId)
  }

  data class Data(
    val chatConversationMessages: ChatConversationMessages
  ) : Subscription.Data

  /**
   * `__typename` names the concrete message type. Each `on*` field pairs with one inline fragment
   * in `document()`, and it is null when that fragment does not apply to this message.
   */
  data class ChatConversationMessages(
    val __typename: String,
    val onTextChatMessage: OnTextChatMessage?,
    val onPhotoChatMessage: OnPhotoChatMessage?,
    val onMarketingChatMessage: OnMarketingChatMessage?,
    val onSystemChatMessage: OnSystemChatMessage?
  )

  /**
   * Keeps `__typename` next to the fragment data, in the same way that the query requests
   * `__typename` before `...TextChatMessage`.
   */
  data class OnTextChatMessage(
    val __typename: String,
    val textChatMessage: TextChatMessage
  )

  data class OnPhotoChatMessage(
    val __typename: String,
    val photoChatMessage: PhotoChatMessage
  )

  data class OnMarketingChatMessage(
    val __typename: String,
    val marketingChatMessage: MarketingChatMessage
  )

  data class OnSystemChatMessage(
    val __typename: String,
    val systemChatMessage: SystemChatMessage
  )
}
