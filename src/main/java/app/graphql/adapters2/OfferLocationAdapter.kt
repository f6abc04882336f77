/*
 * Maps one DraraRixQuery.LocationSuggestion to and from a JSON object with id, locationDescription
 * and sourceDescription. id goes through AnyAdapter, so it keeps whatever JSON value arrives
 * instead of being forced to a string. locationDescription must be a string, and sourceDescription
 * may be absent or null. fromJson gathers fields by name in any order, and toJson emits them in
 * list order.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferLocationAdapter : Adapter<DraraRixQuery.LocationSuggestion> {
  val RESPONSE_NAMES = listOf("id", "locationDescription", "sourceDescription")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DraraRixQuery.LocationSuggestion {
    var id: Any? = null
    var locationDescription: String? = null
    var sourceDescription: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // AnyAdapter returns a plain Kotlin value for the JSON found here, for example a string
          // or a number.
          id = AnyAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          locationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        2 -> {
          sourceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // Both id and locationDescription are required. For example, {"id":7,"sourceDescription":null}
    // passes id!! and then fails at locationDescription!! with NullPointerException.
    return DraraRixQuery.LocationSuggestion(
      id = id!!,
      locationDescription = locationDescription!!,
      sourceDescription = sourceDescription,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DraraRixQuery.LocationSuggestion,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("locationDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.locationDescription)
    writer.name("sourceDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceDescription)
  }
}
