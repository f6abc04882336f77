/*
 * Reads a system chat message in two passes over one JSON object: __typename first, then, after
 * rewinding, the fields MessageAdapter3 parses from that same object. toJson writes __typename and
 * then lets MessageAdapter3 add its fields at the same level, with no wrapping name.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter3
import app.graphql2.ChatMessagesChangesSubscription.OnSystemChatMessage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter2 : Adapter<OnSystemChatMessage> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSystemChatMessage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again
    reader.rewind()
    // The fragment is parsed before typename is checked. An object lacking __typename therefore
    // still goes through MessageAdapter3 and only fails at typename!! below.
    val _systemChatMessage = MessageAdapter3.fromJson(reader, customScalarAdapters)

    return OnSystemChatMessage(
      __typename = typename!!,
      systemChatMessage = _systemChatMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSystemChatMessage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageAdapter3.toJson(writer, customScalarAdapters, value.systemChatMessage)
  }
}
