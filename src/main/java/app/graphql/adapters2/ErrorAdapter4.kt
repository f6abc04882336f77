/*
 * Reads and writes the single required error string of the OnOfferFormSummaryError10 view of an
 * OfferSummaryQuery. The object is not an Adapter: fromJson and toJson only forward to readError
 * and writeError. Neither function opens or closes the JSON object.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter4 {
    fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OfferSummaryQuery.OnOfferFormSummaryError10 {
      var _error: String? = null
      // Unknown or absent fields end the loop; if error was never seen, the !! below throws a
      // NullPointerException.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _error = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OfferSummaryQuery.OnOfferFormSummaryError10(
          error = _error!!
      )
    }

    fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryError10) {
      // Only a name and a value are written, so the caller's object must already be open.
      writer.name("error")
      StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    private val RESPONSE_NAMES: List<String> = listOf("error")

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryError10 = readError(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryError10) = writeError(writer, customScalarAdapters, value)
}
