/*
 * Handles the photo variant of a chat message. parse reads __typename, rewinds, and passes the
 * same object to ChatMessageAdapter for its fields. write puts __typename first and lets
 * ChatMessageAdapter append its fields to the object already open, and fromJson and toJson simply
 * forward to these.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ChatMessageAdapter
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedLeafAdapter {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnPhotoChatMessage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding is required because the selectName loop has read past every key, and
    // ChatMessageAdapter must start again from the first one.
    reader.rewind()
    val photoChatMessage = ChatMessageAdapter.fromJson(reader, customScalarAdapters)
    return ChatMessagesQuery.OnPhotoChatMessage(
        typename!!,
        photoChatMessage
      )
  }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnPhotoChatMessage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No object is begun between the two writes, so ChatMessageAdapter's output lands alongside
    // __typename in one object.
    ChatMessageAdapter.toJson(writer, customScalarAdapters, value.photoChatMessage)
  }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnPhotoChatMessage = parse(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnPhotoChatMessage) = write(writer, customScalarAdapters, value)
}
