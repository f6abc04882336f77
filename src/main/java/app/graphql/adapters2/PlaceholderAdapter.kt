/*
 * Converts the single placeholder string of OfferSummaryQuery.OnOfferFormSummaryPlaceholder10
 * between JSON and the model.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PlaceholderAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder10> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OfferSummaryQuery.OnOfferFormSummaryPlaceholder10 {
        var placeholder: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // This uses the non-null StringAdapter, unlike the nullable string adapter that
                // the optional fields in this package use.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // A missing placeholder key leaves the local null, so the !! throws NullPointerException
        // and the parse stops.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder10(
            placeholder = placeholder!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder10,
    ) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }

    val responseNames = listOf("placeholder")
}
