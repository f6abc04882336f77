/*
 * Reads and writes the name/value variant of OfferSummaryQuery as two required strings, with a
 * pair of wrapper functions that forward straight to fromJson and toJson.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValuePairAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryNamedValue4> {
    /**
     * Index 0 from selectName means name and index 1 means value; reordering this list without the
     * when branches would swap the two fields.
     */
    val RESPONSE_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryNamedValue4 {
        var name: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A key that never arrives leaves its variable null, so !! throws and the whole parse
        // fails rather than returning a partial pair.
        return OfferSummaryQuery.OnOfferFormSummaryNamedValue4(name!!, value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryNamedValue4) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    // Callers use these names for the Adapter functions.
    fun readNameValuePair(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryNamedValue4 = fromJson(reader, customScalarAdapters)

    /**
     * Adds nothing beyond toJson, so like it, it writes bare fields into an object the caller has
     * already opened.
     */
    fun writeNameValuePair(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryNamedValue4) = toJson(writer, customScalarAdapters, value)
}
