/*
 * Converts OfferSummaryQuery's OnOfferFormSummaryError7 to and from a JSON object with one
 * required string, error. readError and writeError only forward to fromJson and toJson, so either
 * pair of names gives the same behaviour.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError7

object ErrorFieldAdapter : Adapter<OnOfferFormSummaryError7> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError7 {
        var error: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // error!! makes the field required: an object without "error" throws NullPointerException
        // here instead of building a value.
        return OnOfferFormSummaryError7(
            error = error!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError7) {
        writer.name("error")
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "error"
    )

    // Callers use these names for the Adapter functions.
    fun readError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError7 = fromJson(reader, customScalarAdapters)

    /**
     * Same arguments and output as toJson; only the field name and value are written, so the
     * caller must already have opened the enclosing object.
     */
    fun writeError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError7) = toJson(writer, customScalarAdapters, value)
}
