/*
 * Declares a GraphQL subscription with no variables that streams changes to the items of a chat
 * conversation list. rootField() builds the compiled selection tree from the shared selections,
 * and adapter() parses each incoming payload into ChatConversationListItemsChangesData. document()
 * supplies the query text together with the two fragments it needs. The class holds no state, so
 * equals and hashCode compare only the runtime class, and every instance counts as the same
 * operation.
 */
package app.graphql2

import app.graphql.adapters2.ChatConversationChangesAdapter
import app.graphql.adapters3.ChatConversation
import app.graphql.selections.ChatConversationListSubscription
import app.schema.SubscriptionType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ChatConversationListItemsChangesSubscription : Subscription<ChatConversationListItemsChangesSubscription.ChatConversationListItemsChangesData> {

  /**
   * The root field is named "data" and typed as the subscription root; its children come from the
   * shared selection set, which has to match the fields requested in OPERATION_DOCUMENT or parsing
   * will not line up with the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = SubscriptionType.type
  )
      .selections(selections = ChatConversationListSubscription.chatConversationListQuery)
      .build()

  override fun adapter(): ObjectAdapter<ChatConversationListItemsChangesData> = ChatConversationChangesAdapter.obj()

  override fun id(): String = "542dcbbc44be0a6c6fd961cdf043cae94c6bf83f42324e83aa0b9c79af6529f8"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ChatConversationListItemsChanges"

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Any two instances are equal because there is nothing to compare; an instance of a subclass is
   * not equal, since the check uses the exact runtime class.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == ChatConversationListItemsChangesSubscription::class.java

  /**
   * Matches equals, so every instance shares one hash code.
   */
  override fun hashCode(): Int = ChatConversationListItemsChangesSubscription::class.hashCode()

  data class ChatConversationListItemsChangesData(
    val chatConversationListItemsChanges: ChatConversationListItemsChanges
  ) : Subscription.Data {
    override fun toString(): String =
        "Data(chatConversationListItemsChanges=$chatConversationListItemsChanges)"
  }

  /**
   * __typename holds the concrete type name the server reports, next to the fields gathered by the
   * ChatConversation fragment.
   */
  data class ChatConversationListItemsChanges(
    val __typename: String,
    val chatConversation: ChatConversation
  )

  companion object {
    /**
     * Spreads the ChatConversation fragment, which in turn spreads ChatConversationRecipient for
     * the recipient field, so both fragment definitions must stay in this string.
     */
    const val OPERATION_DOCUMENT: String =
        "subscription ChatConversationListItemsChanges { chatConversationListItemsChanges { __typename ...ChatConversation } }  fragment ChatConversationRecipient on ChatConversationRecipient { imageUrl name type }  fragment ChatConversation on ChatConversationListItem { id pinned recipient { __typename ...ChatConversationRecipient } message { createdAt text truncate } subject { thumbnail description { text prefix } priceCents } caption read }"
  }
}
