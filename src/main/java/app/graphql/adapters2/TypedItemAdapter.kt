/*
 * Handles the marketing variant of a chat message in two passes. parse first reads __typename,
 * rewinds the reader to the start of the same object, and then hands the whole object to
 * MessageAdapter2. write mirrors this by emitting __typename and then letting MessageAdapter2 add
 * its fields to the same object, and fromJson and toJson just forward.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter2
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedItemAdapter {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnMarketingChatMessage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop has already consumed the object's keys, so rewind returns to its start and
    // MessageAdapter2 sees every key, __typename included.
    reader.rewind()
    val marketingChatMessage = MessageAdapter2.fromJson(reader, customScalarAdapters)
    // A missing __typename makes typename!! throw here, after MessageAdapter2 has already read the
    // object.
    return ChatMessagesQuery.OnMarketingChatMessage(
        typename!!,
        marketingChatMessage
      )
  }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnMarketingChatMessage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    MessageAdapter2.toJson(writer, customScalarAdapters, value.marketingChatMessage)
  }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnMarketingChatMessage = parse(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnMarketingChatMessage) = write(writer, customScalarAdapters, value)
}
