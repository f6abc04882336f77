/*
 * Reads and writes the data of the offer summary query, whose single required field
 * offerFormSummary is delegated to OfferFormSummariesAdapter.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.Data
import app.graphql2.OfferSummaryQuery.OfferFormSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object OfferFormSummaryFieldAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var offerFormSummary: OfferFormSummary? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() is unbuffered, so the nested object is read as it streams rather than
                // copied into memory first.
                0 -> offerFormSummary = OfferFormSummariesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        // A response without offerFormSummary makes the !! throw a NullPointerException instead of
        // building Data.
        @Suppress("UNCHECKED_CAST")
        return Data(
                offerFormSummary = offerFormSummary!!
        )
    }

    /**
     * Writes the nested object under its field name through the same unbuffered wrapper used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("offerFormSummary")
        OfferFormSummariesAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormSummary)
    }

    private val FIELD_NAMES = listOf(
            "offerFormSummary"
    )
}
