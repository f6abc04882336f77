/*
 * Converts Coordinates to and from a JSON object with numeric latitude and longitude. On input the
 * fields are matched by name, so either order is accepted, and on output latitude is written
 * first.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object CoordinatesAdapter : Adapter<Coordinates> {

  val FIELD_NAMES = listOf("latitude", "longitude")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates {
    var latitude: Double? = null
    var longitude: Double? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. An object missing either one leaves that local null, and its !!
    // throws a NullPointerException.
    return Coordinates(
        latitude = latitude!!,
        longitude = longitude!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates) {
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
  }
}
