/*
 * Converts a create-offer restriction, made of a title, a message, an optional button and a
 * required metadata object, between JSON and CreateOfferRestriction. The button goes to
 * LinkAdapter and the metadata to RestrictionAdapter. Metadata is handled as a buffered object on
 * both the read and write paths, so RestrictionAdapter works against an in-memory map rather than
 * the raw stream.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery.Button
import app.graphql2.UserRestrictionsQuery.CreateOfferRestriction
import app.graphql2.UserRestrictionsQuery.Metadata
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DialogAdapter2 : Adapter<CreateOfferRestriction> {
  val RESPONSE_NAMES = listOf("title", "message", "button", "metadata")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOfferRestriction) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("button")
    LinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.button)
    writer.name("metadata")

    // Buffered object: other writers get it as a map built beforehand
    val isBuffer = writer is MapJsonWriter
    // When the target is already a MapJsonWriter, the metadata is written into it directly. Any
    // other writer gets a temporary MapJsonWriter, and its finished root map is then copied across
    // with writeAny.
    if (!isBuffer) {
      val buffer = MapJsonWriter()
      buffer.beginObject()
      RestrictionAdapter.toJson(buffer, customScalarAdapters, value.metadata)
      buffer.endObject()
      // root() is read only after endObject, once the buffer holds the complete metadata map.
      val json = buffer.root()!!
      writer.writeAny(json)
    } else {
      writer.beginObject()
      RestrictionAdapter.toJson(writer, customScalarAdapters, value.metadata)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOfferRestriction {
    var title: String? = null
    var message: String? = null
    var button: Button? = null
    var metadata: Metadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> button = LinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole metadata object into memory before RestrictionAdapter sees it,
        // matching the buffered write path.
        3 -> metadata = RestrictionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // title, message and metadata are required and throw at !! if absent. button may be null.
    return CreateOfferRestriction(
      title = title!!,
      message = message!!,
      button = button,
      metadata = metadata!!
    )
  }
}
