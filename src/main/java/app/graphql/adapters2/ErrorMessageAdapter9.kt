/*
 * Round-trips ValidateDraraRixQuery.Quantity between JSON and Kotlin with NullableStringAdapter. A
 * null or absent errorMessage therefore yields null instead of an error.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValidateDraraRixQuery

/**
 * Reads and writes ValidateDraraRixQuery.Quantity, whose only
 * field is errorMessage.
 */
object ErrorMessageAdapter9 : Adapter<ValidateDraraRixQuery.Quantity> {
  val RESPONSE_NAMES: List<String> = listOf(
    "errorMessage"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValidateDraraRixQuery.Quantity {
    var _errorMessage: String? = null
    while(true) {
      // When errorMessage comes next, selectName returns its position in RESPONSE_NAMES. Any other
      // result ends the loop, and the object is built from what was read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ValidateDraraRixQuery.Quantity(
      errorMessage = _errorMessage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateDraraRixQuery.Quantity,
  ) {
    // The key is always written, with a JSON null when errorMessage is null, so the output has the
    // key either way.
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
