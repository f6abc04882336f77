/*
 * Subscribes to read events for the messages of one conversation, chosen by conversationId.
 * serializeVariables writes that id as the only variable, and adapter() turns each event into a
 * messageId with its readAt time. Because the class is a data class, two subscriptions with equal
 * conversationId values are equal and share a hash code.
 */
package app.graphql2

import app.graphql.adapters2.ChatParticipantReadAdapter
import app.graphql.selections.ParticipantReadMessageMutation
import app.schema.SubscriptionType
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

data class ChatConversationParticipantReadMessageSubscription(
  val conversationId: Any
) : Subscription<ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessageData> {

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = SubscriptionType.type
  )
      .selections(selections = ParticipantReadMessageMutation.participantReadMessageQuery)
      .build()

  override fun adapter(): ObjectAdapter<ChatConversationParticipantReadMessageData> = ChatParticipantReadAdapter.obj()

  override fun id(): String = "369da32744ebc502d2ba8eb3c8d6069aa84d0d4e89e3b1b2a254e5201316b5bf"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ChatConversationParticipantReadMessage"

  /**
   * The key written here has to match the $conversationId name declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    // AnyAdapter writes whatever value the Any property holds, so the caller must pass a value the
    // server accepts as BinaryId!.
    AnyAdapter.toJson(writer, customScalarAdapters, conversationId)
  }

  data class ChatConversationParticipantReadMessageData(
    val chatConversationParticipantReadMessage: ChatConversationParticipantReadMessage
  ) : Subscription.Data {
    override fun toString(): String =
        "Data(chatConversationParticipantReadMessage=$chatConversationParticipantReadMessage)"
  }

  /**
   * messageId is typed Any, like the conversationId that is passed in, and readAt is exposed as an
   * OffsetDateTime.
   */
  data class ChatConversationParticipantReadMessage(
    val messageId: Any,
    val readAt: OffsetDateTime
  )

  companion object {
    /**
     * ${'$'} is Kotlin escaping: it puts a literal dollar sign in the string for the GraphQL
     * variable instead of starting a string template.
     */
    const val OPERATION_DOCUMENT: String =
        "subscription ChatConversationParticipantReadMessage(${'$'}conversationId: BinaryId!) { chatConversationParticipantReadMessage(conversationId: ${'$'}conversationId) { messageId readAt } }"
  }
}
