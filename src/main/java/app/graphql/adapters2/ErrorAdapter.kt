/*
 * Converts the object that holds one "error" string between JSON and OnOfferFormSummaryError6,
 * with fromJson and toJson passing straight to the private readError and writeError. Only the
 * field inside the object is read and written, so the caller supplies the enclosing braces.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter : Adapter<OnOfferFormSummaryError6> {
    val RESPONSE_NAMES = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError6 {
        return readError(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError6) {
        writeError(writer, customScalarAdapters, value)
    }

    private fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError6 {
        var error: String? = null
        // Example: for {"error":"Bad"}, selectName returns 0 and StringAdapter yields "Bad". The
        // next call returns an index outside the list, which ends the loop. A repeated key
        // overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the "error" key never appeared, error is still null, so error!! throws
        // NullPointerException.
        return OnOfferFormSummaryError6(
            error = error!!
        )
    }
    private fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError6) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }
}
