/*
 * Converts the location check's result between JSON and ValidateDraraRixQuery.LocationId, reading
 * and writing only the errorMessage key inside an object the caller opens and closes.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Result for a location check. errorMessage is the only field.
 */
internal object LocationIdErrorAdapter : Adapter<ValidateDraraRixQuery.LocationId> {
    val RESPONSE_NAMES: List<String> = listOf(
        "errorMessage"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDraraRixQuery.LocationId) {
    // The key is written even for a null message, which NullableStringAdapter writes as JSON null.
    writer.name("errorMessage")
    (NullableStringAdapter).toJson(writer, customScalarAdapters, value.errorMessage)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDraraRixQuery.LocationId {
// Stays null both when the key is absent and when its value is JSON null, so the model cannot tell
// these two cases apart.
var errorMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errorMessage = (NullableStringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ValidateDraraRixQuery.LocationId(
        errorMessage = errorMessage
      )
  }
}
