/*
 * Reads and writes the single optional errorMessage field of the ZenreRixSubmitMutation Type
 * model.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorMessageAdapter15 : Adapter<ZenreRixSubmitMutation.Type> {
  val RESPONSE_NAMES = listOf("errorMessage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.Type {
    var _errorMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, and no !! follows later. The field may be
        // absent or null, and the model then holds null instead of failing.
        0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ZenreRixSubmitMutation.Type(
        errorMessage = _errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.Type) {
    writer.name("errorMessage")
    // A null errorMessage is written as a JSON null under its key rather than being omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
