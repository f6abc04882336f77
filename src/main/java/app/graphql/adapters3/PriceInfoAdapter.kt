/*
 * Converts MyOffer.Prices to and from the fields of one JSON object. Only priceCents is required,
 * while the initial price and the reduction percentage may be null or absent.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceInfoAdapter : Adapter<MyOffer.Prices> {
    val FIELD_NAMES = listOf("priceCents", "initialPriceCents", "priceReductionPercentage")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.Prices) {
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("initialPriceCents")
        // Null values are still written, as JSON null, so the key is always present in the output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.initialPriceCents)
        writer.name("priceReductionPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceReductionPercentage)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.Prices {
        var priceCents: Int? = null
        var initialPriceCents: Int? = null
        var priceReductionPercentage: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> initialPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> priceReductionPercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"priceCents": 1999, "initialPriceCents": null} gives Prices(1999, null,
        // null), because the absent percentage stays at its initial null. A missing priceCents
        // would make the !! throw.
        return MyOffer.Prices(priceCents!!, initialPriceCents, priceReductionPercentage)
    }
}
