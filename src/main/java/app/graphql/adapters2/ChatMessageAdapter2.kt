/*
 * Decodes a polymorphic chat message from a subscription by first reading its __typename and then
 * rereading the same object with the adapter for the matching type. The result always carries the
 * type name plus one nullable field per known message kind. Encoding writes the type name, and
 * then each present fragment adapter adds its fields to the same object.
 */
package app.graphql.adapters2

import app.graphql2.ChatMessagesChangesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object ChatMessageAdapter2 : Adapter<ChatMessagesChangesSubscription.ChatConversationMessages> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatMessagesChangesSubscription.ChatConversationMessages {
    var __typename: String? = null
    // Only __typename is listed, so this loop stops at the first result outside the list and
    // leaves the other fields to the fragment adapters.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without a type name no fragment can be chosen, so decoding fails here with an
    // IllegalStateException instead of returning an empty message.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each matching fragment reads the object again from its start
    var onTextChatMessage: ChatMessagesChangesSubscription.OnTextChatMessage? = null
    // Each of the four checks names a different type and __typename is one string, so at most one
    // fragment field is set; for example, "PhotoChatMessage" fills only onPhotoChatMessage.
    if(possibleTypes("TextChatMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
      // rewind moves the reader back to the start of the object, so the fragment adapter also sees
      // the fields the loop above passed over.
      reader.rewind()
      onTextChatMessage  = TypenameAndFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var onPhotoChatMessage: ChatMessagesChangesSubscription.OnPhotoChatMessage? = null
    if(possibleTypes("PhotoChatMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onPhotoChatMessage  = OfferResultAdapter.readOfferResult(reader, customScalarAdapters)
    }
    var onMarketingChatMessage: ChatMessagesChangesSubscription.OnMarketingChatMessage? = null
    if(possibleTypes("MarketingChatMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onMarketingChatMessage  = TypenameDetailAdapter.read(reader, customScalarAdapters)
    }
    var onSystemChatMessage: ChatMessagesChangesSubscription.OnSystemChatMessage? = null
    if(possibleTypes("SystemChatMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onSystemChatMessage  = TypedNodeAdapter2.fromJson(reader, customScalarAdapters)
    }

    // An unrecognised type name still produces a message, with all four fragment fields null.
    return ChatMessagesChangesSubscription.ChatConversationMessages(
        __typename = __typename!!,
        onTextChatMessage = onTextChatMessage,
        onPhotoChatMessage = onPhotoChatMessage,
        onMarketingChatMessage = onMarketingChatMessage,
        onSystemChatMessage = onSystemChatMessage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatMessagesChangesSubscription.ChatConversationMessages
  ) {
    // The type name is written first, and the fragment fields follow in the same object; a null
    // fragment adds nothing.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    value.onTextChatMessage?.let { TypenameAndFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    value.onPhotoChatMessage?.let { OfferResultAdapter.writeOfferResult(writer, customScalarAdapters, it) }
    value.onMarketingChatMessage?.let { TypenameDetailAdapter.write(writer, customScalarAdapters, it) }
    value.onSystemChatMessage?.let { TypedNodeAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
