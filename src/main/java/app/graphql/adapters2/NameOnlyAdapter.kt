/*
 * Converts the summary-name branch of the offer-summary query, whose only field is a required name
 * string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameOnlyAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryName {
        var __name: String? = null
        // Index 0 is the only handled result, so the loop ends at the first other value. If name
        // was never seen, the !! below throws NullPointerException.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return OfferSummaryQuery.OnOfferFormSummaryName(
            name = __name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryName) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES = listOf(
        "name"
    )
}
