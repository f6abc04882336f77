/*
 * Reads and writes the placeholder string of OfferSummaryQuery.OnOfferFormSummaryPlaceholder9, a
 * fragment branch with one required field.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceholderAdapter12 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder9> {
    val RESPONSE_NAMES = listOf("placeholder")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): OfferSummaryQuery.OnOfferFormSummaryPlaceholder9 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only index 0 exists, so any other selectName result ends the loop, and
                // StringAdapter reads the value as a non-null string.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing placeholder makes !! throw NullPointerException, so no default string is put
        // in its place.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder9(placeholder!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder9,
    ) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
