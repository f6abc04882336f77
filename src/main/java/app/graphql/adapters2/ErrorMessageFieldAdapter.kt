/*
 * Maps a JSON object that holds one optional errorMessage string to a PriceCents value and back,
 * using the nullable string adapter in both directions.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery.PriceCents
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageFieldAdapter : Adapter<PriceCents> {
  /**
   * selectName returns a position in this list, and the when branch for 0 depends on errorMessage
   * staying first.
   */
  val responseNames = listOf("errorMessage")

  /**
   * No field is required here, so an empty object gives a PriceCents whose errorMessage is null,
   * and no exception is thrown.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceCents {
    var errorMessage: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PriceCents(
      errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceCents) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
