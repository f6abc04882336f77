/*
 * Converts the Prices of CartDeliveryAgreementQuery between JSON and its object, holding whole
 * cent amounts and a reduction percentage as Ints.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.CartDeliveryAgreementQuery.Prices
import com.apollographql.apollo3.api.json.JsonReader

object PriceAdapter : Adapter<Prices> {
    /**
     * when branches 0, 1 and 2 follow this list's order: initialPriceCents, priceCents,
     * priceReductionPercentage.
     */
    val RESPONSE_NAMES = listOf("initialPriceCents", "priceCents", "priceReductionPercentage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Prices {
        var initialPriceCents: Int? = null
        var priceCents: Int? = null
        var priceReductionPercentage: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // initialPriceCents and priceReductionPercentage go through NullableIntAdapter, so
                // JSON null and a missing key both give null. For
                // {"priceCents":1500,"initialPriceCents":2000} the result has priceCents 1500,
                // initialPriceCents 2000 and priceReductionPercentage null.
                0 -> initialPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> priceReductionPercentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Passed by name, whatever order Prices declares them in. Only
        // priceCents is required, and its absence throws NullPointerException.
        return Prices(priceCents = priceCents!!, initialPriceCents = initialPriceCents, priceReductionPercentage = priceReductionPercentage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Prices) {
        // All three keys are always written in list order, with JSON null for absent optional
        // values, so the example above serialises with "priceReductionPercentage":null.
        writer.name("initialPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.initialPriceCents)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("priceReductionPercentage")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceReductionPercentage)
    }
}
