/*
 * Converts a JSON object holding availabilityHint and maxQuantity into
 * DraraRixQuery.NegotiationsMetadata and back. fromJson keeps one local per field, fills it as
 * selectName matches a name in RESPONSE_NAMES, and builds the result when the loop ends. toJson
 * writes the same two names in the same order and opens no object of its own.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailabilityAdapter : Adapter<DraraRixQuery.NegotiationsMetadata> {
  /**
   * Each name's position is the index that selectName returns and the when matches: 0 is
   * availabilityHint and 1 is maxQuantity.
   */
  val RESPONSE_NAMES = listOf("availabilityHint", "maxQuantity")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DraraRixQuery.NegotiationsMetadata {
    var availabilityHint: String? = null
    var maxQuantity: Int? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          availabilityHint = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        1 -> {
          maxQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // maxQuantity is required. Input such as {"availabilityHint":"low"} leaves it null, so the !!
    // throws NullPointerException. A missing hint simply stays null.
    return DraraRixQuery.NegotiationsMetadata(
      availabilityHint = availabilityHint,
      maxQuantity = maxQuantity!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DraraRixQuery.NegotiationsMetadata,
  ) {
    writer.name("availabilityHint")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityHint)
    writer.name("maxQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
  }
}
