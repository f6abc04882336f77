/*
 * Reads and writes the price block of a ListingItem. priceCents is required, while
 * initialPriceCents and priceReductionPercentage may be null or missing. Reading matches field
 * names by their index in RESPONSE_NAMES, and writing emits all three fields in that same order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceAdapter2 : Adapter<ListingItem.Prices> {

    /**
     * Positions are the when keys in fromJson: 0 is priceCents, 1 is initialPriceCents and 2 is
     * priceReductionPercentage.
     */
    val RESPONSE_NAMES = listOf("priceCents", "initialPriceCents", "priceReductionPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItem.Prices {

        var priceCents: Int? = null
        var initialPriceCents: Int?  = null
        var priceReductionPercentage: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> initialPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> priceReductionPercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without priceCents makes the !! throw NullPointerException. The other two
        // stay null when absent, so a price with no reduction gives Prices(priceCents, null,
        // null).
        return ListingItem.Prices(priceCents!!, initialPriceCents, priceReductionPercentage)
    }

    /**
     * The nullable fields are still written, as JSON null, so the output always carries all three
     * names inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItem.Prices) {
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("initialPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.initialPriceCents)
        writer.name("priceReductionPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceReductionPercentage)
    }
}
