/*
 * Converts a conversation description, made of a required text and an optional prefix, between
 * JSON and ChatConversation.Description, using fieldNames indices in fromJson.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextPrefixAdapter : Adapter<ChatConversation.Description> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversation.Description {
    var text: String? = null
    var prefix: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // text goes through the non-null StringAdapter and prefix through the nullable one, so
        // only prefix may be null or absent.
        1 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ChatConversation.Description(
      text = text!!,
      prefix = prefix,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversation.Description) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    // prefix is always written, as a JSON null when the value has none.
    writer.name("prefix")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
  }

  /**
   * Index order matches the when branches.
   */
  val fieldNames = listOf("text", "prefix")
}
