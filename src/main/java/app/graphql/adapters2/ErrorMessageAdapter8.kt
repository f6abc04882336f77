/*
 * Converts between a PhoneNumber value and a JSON object whose only field is an optional
 * errorMessage string, reading the field by name and writing it back under the same key.
 */
package app.graphql.adapters2

import app.graphql2.ValidateDraraRixQuery.PhoneNumber
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter8 : Adapter<PhoneNumber> {
  val responseNames = listOf("errorMessage")

  /**
   * Loops until selectName finds no more listed names. A missing or JSON null errorMessage leaves
   * the field null. If the key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneNumber {
    var errorMessage: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PhoneNumber(
      errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneNumber) {
    writer.name("errorMessage")
    // The key is always written, as JSON null when errorMessage is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
  }
}
