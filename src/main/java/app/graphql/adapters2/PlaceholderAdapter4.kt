/*
 * Converts the OnOfferFormSummaryPlaceholder13 of OfferSummaryQuery between JSON and its object,
 * with fromJson and toJson forwarding to readPlaceholder and writePlaceholder, which handle one
 * required placeholder string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder13
import com.apollographql.apollo3.api.json.JsonReader

object PlaceholderAdapter4 : Adapter<OnOfferFormSummaryPlaceholder13> {
    val RESPONSE_NAMES = listOf("placeholder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryPlaceholder13 {
        return readPlaceholder(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryPlaceholder13) {
        writePlaceholder(writer, customScalarAdapters, value)
    }

    /**
     * readPlaceholder is public, so code already holding a reader positioned inside the object can
     * call it directly, as writePlaceholder can be called with an open writer.
     */
    fun readPlaceholder(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryPlaceholder13 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing placeholder key leaves the local null and !! throws NullPointerException, and
        // repeated keys keep the last value read.
        return OnOfferFormSummaryPlaceholder13(placeholder!!)
    }

    fun writePlaceholder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryPlaceholder13) {
        // Only the key and its value are written, and the caller opens and closes the enclosing
        // object.
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
