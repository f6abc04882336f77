/*
 * Converts a chat message with a creation time, text and truncate flag between JSON and
 * ChatConversation.Message. The timestamp is a custom scalar, so its adapter is looked up in
 * customScalarAdapters by DateTimeType.type rather than taken from a built-in adapter. The other
 * two fields use Apollo's string and boolean adapters.
 */
package app.graphql.adapters3

import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object TruncatedTextAdapter : Adapter<ChatConversation.Message> {
  val FIELD_NAMES = listOf("createdAt", "text", "truncate")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversation.Message) {
    writer.name("createdAt")
    // This needs an adapter for DateTimeType.type in customScalarAdapters. fromJson uses the same
    // lookup, so both directions share one OffsetDateTime mapping.
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("truncate")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.truncate)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversation.Message {
    var createdAt: OffsetDateTime? = null
    var text: String? = null
    var truncate: Boolean? = null
    // All three fields are required. Once selectName yields no listed index, a missing createdAt,
    // text or truncate throws on its !!. Fields may arrive in any order, and a repeated key keeps
    // its last value.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> createdAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> truncate = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return ChatConversation.Message(createdAt!!, text!!, truncate!!)
      }
    }
  }

}
