/*
 * Maps a PhotoIds result to and from a one-key JSON object; its only field is an optional
 * errorMessage string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ZenreRixSubmitMutation.PhotoIds

object ErrorMessageAdapter10 : Adapter<PhotoIds> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoIds) {
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoIds {
    var _errorMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // errorMessage may be absent or JSON null, and either way it ends up null instead of raising
    // an error.
    return PhotoIds(
      errorMessage = _errorMessage
    )
  }

  val RESPONSE_NAMES = listOf("errorMessage")
}
