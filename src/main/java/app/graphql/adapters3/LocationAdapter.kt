/*
 * Converts a city location between JSON and ListingCity, all four of whose fields are non-null
 * strings. fromJson matches incoming names against fieldNames by index, so that list's order must
 * agree with the when branches; toJson writes the same four fields in that order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter : Adapter<ListingCity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingCity {
    var slug: String? = null
    var name: String? = null
    var county: String? = null
    var state: String? = null

    // Reads fields in any order and stops at the first index outside 0 to 3 that selectName
    // returns.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> county = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field absent from the JSON stays null, and its !! throws here.
    return ListingCity(
      slug = slug!!,
      name = name!!,
      county = county!!,
      state = state!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingCity) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("county")
    StringAdapter.toJson(writer, customScalarAdapters, value.county)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
  }

  val fieldNames = listOf("slug", "name", "county", "state")
}
