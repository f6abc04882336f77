/*
 * Converts ZenreRixSubmitMutation.Parameters between JSON and Kotlin and hands each errorList
 * element to IdErrorAdapter. Reading collects both fields in one pass over the object before
 * building the result, so the order of keys in the JSON does not matter.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.ZenreRixSubmitMutation

/**
 * Reads and writes ZenreRixSubmitMutation.Parameters. errorMessage may be null; errorList is
 * required and its elements may not be null.
 */
object ErrorResponseAdapter3 : Adapter<ZenreRixSubmitMutation.Parameters> {
  val RESPONSE_NAMES: List<String> = listOf(
    "errorMessage",
    "errorList"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZenreRixSubmitMutation.Parameters {
    var _errorMessage: String? = null
    var _errorList: List<ZenreRixSubmitMutation.ErrorList>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array, and obj() reads each element as an object through
        // IdErrorAdapter. Unlike errorMessage, there is no nullable() wrapper here, so a JSON null
        // is not mapped to a Kotlin null.
        1 -> _errorList = IdErrorAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If errorList never appeared, the !! below throws NullPointerException and the whole object
    // fails to read.
    return ZenreRixSubmitMutation.Parameters(
      errorMessage = _errorMessage,
      errorList = _errorList!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZenreRixSubmitMutation.Parameters,
  ) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    writer.name("errorList")
    IdErrorAdapter.obj().list().toJson(writer, customScalarAdapters, value.errorList)
  }
}
