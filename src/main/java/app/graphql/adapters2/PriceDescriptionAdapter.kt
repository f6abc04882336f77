/*
 * Maps the price item variant of PriceSummaryQuery between JSON and
 * PriceSummaryQuery.OnSummaryPriceItem, holding a description string and a whole-number
 * priceCents.
 */
package app.graphql.adapters2

import app.graphql2.PriceSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceDescriptionAdapter : Adapter<PriceSummaryQuery.OnSummaryPriceItem> {
    val RESPONSE_NAMES = listOf("description", "priceCents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceSummaryQuery.OnSummaryPriceItem {
        var description: String? = null
        var priceCents: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads the number as is; a price of 1999 stays the Int 1999, with no
                // conversion to larger units in this adapter.
                1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both keys are required; if either is missing its variable stays null and !! throws
        // before an item is built.
        return PriceSummaryQuery.OnSummaryPriceItem(description!!, priceCents!!)
    }

    /**
     * Writes only the two fields, so it depends on the caller having begun the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceSummaryQuery.OnSummaryPriceItem) {
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
    }
}
