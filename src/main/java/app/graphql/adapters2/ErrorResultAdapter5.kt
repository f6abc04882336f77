/*
 * Maps the errorMessage field of ZenreRixSubmitMutation.PhoneNumber to and from JSON as a
 * name/value pair inside an object whose braces the caller handles.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResultAdapter5 : Adapter<ZenreRixSubmitMutation.PhoneNumber> {
  val RESPONSE_NAMES = listOf("errorMessage")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.PhoneNumber) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.PhoneNumber {
    var errorMessage: String? = null

    // errorMessage is optional in both directions: an absent key leaves it null here, and toJson
    // writes JSON null through NullableStringAdapter, so a missing message never throws.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ZenreRixSubmitMutation.PhoneNumber(errorMessage)
  }
}
