/*
 * Reads and writes the single nullable errorMessage field of ValidateDraraRixQuery.Type, relying
 * on the enclosing ObjectAdapter to open and close the JSON object.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorInfoAdapter : Adapter<ValidateDraraRixQuery.Type> {
  val RESPONSE_NAMES = listOf("errorMessage")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: ValidateDraraRixQuery.Type) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValidateDraraRixQuery.Type {
    var errorMessage: String? = null

    // Only index 0 is handled, and any other result from selectName ends the loop, so an object
    // without errorMessage yields a Type whose message is null rather than failing.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ValidateDraraRixQuery.Type(errorMessage)
  }
}
