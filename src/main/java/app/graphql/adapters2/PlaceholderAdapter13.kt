/*
 * Reads and writes the placeholder fragment of an offer-form summary, which is a single required
 * string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object PlaceholderAdapter13 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder> {
    val FIELD_NAMES = listOf("placeholder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryPlaceholder {
        var placeholder: String? = null
        // Unlisted keys are passed over, and the loop runs until selectName no longer returns 0,
        // so a repeated placeholder key leaves the last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing placeholder makes the !! throw rather than produce an object without it.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder(
            placeholder = placeholder!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
