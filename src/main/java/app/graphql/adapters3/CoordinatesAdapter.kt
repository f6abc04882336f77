package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object CoordinatesAdapter : X3.b_2<Coordinates> {

  val FIELD_NAMES = listOf("latitude", "longitude")

  /**
   * A missing latitude or longitude throws NullPointerException at construction. The two keys may
   * arrive in either order.
   */
  fun fromJson(reader: JsonReader, customScalarAdapters: X3.y_2): Coordinates {
    var latitude: Double? = null
    var longitude: Double? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> latitude = X3.d_2.c.b(reader, customScalarAdapters)
        1 -> longitude = X3.d_2.c.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Coordinates(
        latitude = latitude!!,
        longitude = longitude!!)
  }

  /**
   * Latitude is always written before longitude.
   */
  fun toJson(writer: b4.d_2, customScalarAdapters: X3.y_2, value: Coordinates) {
    writer.u1("latitude")
    X3.d_2.c.a(writer, customScalarAdapters, value.latitude)
    writer.u1("longitude")
    X3.d_2.c.a(writer, customScalarAdapters, value.longitude)
  }

  // Interface entry points delegate to the adapter functions above.
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): Coordinates =
      fromJson(reader, customScalarAdapters)

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: Coordinates) =
      toJson(writer, customScalarAdapters, value)
}
