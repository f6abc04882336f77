/*
 * Reads and writes the top-level data of ChatMessagesQuery. Its single field chatMessages is
 * optional and is parsed by ChatMessagesAdapter2 through obj(true), so the object is buffered
 * first, and through nullable(), so a JSON null gives null.
 */
package app.graphql.adapters2

import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatMessagesAdapter3 : Adapter<ChatMessagesQuery.Data> {
  val RESPONSE_NAMES = listOf("chatMessages")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ChatMessagesQuery.Data {
    var _chatMessages: ChatMessagesQuery.ChatMessages? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _chatMessages = ChatMessagesAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // With no !! here, both a missing chatMessages key and a null value produce Data with
    // chatMessages null.
    return ChatMessagesQuery.Data(
      chatMessages = _chatMessages,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatMessagesQuery.Data,
  ) {
    writer.name("chatMessages")
    // Writing uses the same buffered, nullable wrapper, so the output matches what fromJson
    // accepts.
    ChatMessagesAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatMessages)
  }
}
