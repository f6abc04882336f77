/*
 * Reads and writes ListingItemV2.OnListingAdvert. It combines its own __typename and nested
 * location with the ListingAdvert fragment, which is read from the same JSON object. fromJson
 * reads the named fields, rewinds, and then lets ListingAdvertAdapter read the object again.
 * toJson writes the named fields first and then appends the fragment's fields to that same object.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.json.JsonReader

object LocationAdapter2 : Adapter<ListingItemV2.OnListingAdvert> {
  val fieldNames = listOf(
    "__typename",
    "location"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemV2.OnListingAdvert {
    var typename: String? = null
    var location: ListingItemV2.Location2? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The buffered ObjectAdapter reads the whole nested location object first, so
        // PhotoFragmentAdapter can rewind inside it.
        1 -> location = ObjectAdapter(PhotoFragmentAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding to the start of this object lets ListingAdvertAdapter see __typename and location
    // again along with its own fields. Without it, the reader would already be past the object's
    // last field.
    reader.rewind()
    val listingAdvert = ListingAdvertAdapter.fromJson(reader, customScalarAdapters)

    return ListingItemV2.OnListingAdvert(
      typename = typename!!,
      location = location!!,
      listingAdvert = listingAdvert
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemV2.OnListingAdvert) {
    writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("location")
        // Both branches write location as a nested object. The else branch builds it in a separate
        // MapJsonWriter and passes that buffer's root() result to writeAny.
        if (writer is MapJsonWriter) {
          writer.beginObject()
          PhotoFragmentAdapter.toJson(writer, customScalarAdapters, value.location)
          writer.endObject()
        } else {
          val bufferWriter = MapJsonWriter()
          bufferWriter.beginObject()
          PhotoFragmentAdapter.toJson(bufferWriter, customScalarAdapters, value.location)
          bufferWriter.endObject()
          writer.writeAny(bufferWriter.root()!!)
        }
      // The fragment's fields are written flat into the current object after location, not as a
      // nested object.
      ListingAdvertAdapter.toJson(writer, customScalarAdapters, value.listingAdvert)

  }
}
