/*
 * Reads and writes a ZenreRixSubmitMutation.ParameterError, which pairs an untyped id with an
 * optional error message. Both are nullable, so either may be absent.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdErrorAdapter : Adapter<ZenreRixSubmitMutation.ParameterError> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "errorMessage"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.ParameterError) {
    writer.name("id")
    // NullableAnyAdapter writes whatever value id holds as generic JSON, or null when it is null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.ParameterError {
var id: Any? = null
    var errorMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is kept as the plain Kotlin value that NullableAnyAdapter decodes, so its runtime
        // type follows the JSON: a number, a string or a nested object all fit.
        0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field uses !!, so a response with neither key yields a ParameterError with both
    // values null.
    return ZenreRixSubmitMutation.ParameterError(
        id = id,
        errorMessage = errorMessage
      )
  }
}
