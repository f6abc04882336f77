/*
 * Maps the error variant of the offer form summary, which holds a single required error string, to
 * and from JSON. parse and write hold the logic, and fromJson and toJson only forward to them.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorAdapter2 {
    val RESPONSE_NAMES: List<String> = listOf(
        "error"
    )

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryError {
    var error: String? = null

    // The loop stops once selectName yields anything but 0, for example at the end of the object;
    // a repeated error key overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without an error key the local stays null, and error!! throws NullPointerException.
    return OfferSummaryQuery.OnOfferFormSummaryError(
        error = error!!
      )
  }

    /**
     * Emits only the name/value pair; no object is opened or closed here, so this must run inside
     * one the caller has begun.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryError) {
    writer.name("error")
    StringAdapter.toJson(writer, customScalarAdapters, value.error)
  }

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryError = parse(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryError) = write(writer, customScalarAdapters, value)
}
