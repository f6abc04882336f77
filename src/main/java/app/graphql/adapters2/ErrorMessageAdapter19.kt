/*
 * Reads and writes the CategoryId object of ZenreRixSubmitMutation, whose only field is an
 * optional errorMessage string.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter19 : Adapter<ZenreRixSubmitMutation.CategoryId> {
  val RESPONSE_NAMES = listOf("errorMessage")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ZenreRixSubmitMutation.CategoryId {
    var _errorMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter returns null for a JSON null, so errorMessage may be null here.
        0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied, so a missing key and a null value both leave errorMessage null; for
    // example, {} yields CategoryId(errorMessage = null).
    return ZenreRixSubmitMutation.CategoryId(
      errorMessage = _errorMessage,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZenreRixSubmitMutation.CategoryId,
  ) {
    writer.name("errorMessage")
    // A null message is written as JSON null rather than left out, so the key always appears in
    // the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
