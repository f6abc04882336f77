/*
 * Converts the single-field object {"errorMessage": ...} into ZenreRixSubmitMutation.Quantity and
 * back. errorMessage is nullable, so an object without the field, or with a JSON null, yields
 * Quantity(null) rather than an error.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter12 : Adapter<ZenreRixSubmitMutation.Quantity> {
  /**
   * Index 0 is the only match the when handles, and every other selectName result ends the loop.
   */
  val RESPONSE_NAMES = listOf("errorMessage")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ZenreRixSubmitMutation.Quantity {
    var errorMessage: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }

    return ZenreRixSubmitMutation.Quantity(errorMessage)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZenreRixSubmitMutation.Quantity,
  ) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
