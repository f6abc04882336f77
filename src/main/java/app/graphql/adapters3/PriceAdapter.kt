/*
 * Converts a chat conversation's subject, with an optional thumbnail, description and price in
 * cents, between JSON and ChatConversation.Subject. Every field is nullable, so neither direction
 * requires any field to be present. The description is a nested object handled by
 * TextPrefixAdapter inside ObjectAdapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object PriceAdapter : Adapter<ChatConversation.Subject> {
  val FIELD_NAMES = listOf("thumbnail", "description", "priceCents")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversation.Subject) {
    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    writer.name("description")
    // ObjectAdapter supplies the braces of the nested description object, and nullable() writes
    // JSON null when there is no description.
    ObjectAdapter(TextPrefixAdapter, false).nullable().toJson(writer, customScalarAdapters, value.description)
    writer.name("priceCents")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversation.Subject {
    var thumbnail: String? = null
    var description: ChatConversation.Description? = null
    var priceCents: Int? = null
    // No !! is used, so an object with none of the three fields still yields a Subject with all
    // values null. A repeated key keeps its last value.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = ObjectAdapter(TextPrefixAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        2 -> priceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> return ChatConversation.Subject(thumbnail, description, priceCents)
      }
    }
  }
}
