/*
 * Reads and writes a LocationSuggestion object that has an untyped id, a required
 * locationDescription and an optional sourceDescription, matching each key to its adapter through
 * the selectName index.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery.LocationSuggestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationInfoAdapter : Adapter<LocationSuggestion> {
  /**
   * The when branches use these positions (0 for id, 1 for locationDescription, 2 for
   * sourceDescription), so the list order is binding.
   */
  val responseNames = listOf("id", "locationDescription", "sourceDescription")

  /**
   * Example: an object with id and locationDescription but no sourceDescription gives a suggestion
   * whose sourceDescription is null. Dropping locationDescription instead makes the !! after the
   * loop throw NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSuggestion {
    var id: Any? = null
    var locationDescription: String? = null
    var sourceDescription: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter does not accept a JSON null here, while NullableStringAdapter on the next
        // branch does, which is the difference between the required and optional fields.
        1 -> locationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sourceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocationSuggestion(
      id = id!!,
      locationDescription = locationDescription!!,
      sourceDescription = sourceDescription
    )
  }

  /**
   * All three keys are always written, in this order, with sourceDescription as JSON null when it
   * is absent.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSuggestion) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("locationDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationDescription)
    writer.name("sourceDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceDescription)
  }
}
