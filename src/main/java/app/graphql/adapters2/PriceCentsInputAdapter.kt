/*
 * Maps the buy-now offer's prices object to and from its model, reading priceCents as an Int
 * through IntAdapter and writing it back under the same name.
 */
package app.graphql.adapters2

import app.graphql2.BuyingIntentBuyNowRequestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The buy-now offer's prices: priceCents only, required.
 */
object PriceCentsInputAdapter : Adapter<BuyingIntentBuyNowRequestQuery.Prices> {
    val RESPONSE_NAMES = listOf("priceCents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentBuyNowRequestQuery.Prices {
        var priceCents: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // priceCents is a whole number of cents; for example, 1999 stands for 19.99 in the
                // main unit.
                0 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing priceCents leaves the variable null and makes !! throw NullPointerException.
        return BuyingIntentBuyNowRequestQuery.Prices(priceCents = priceCents!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentBuyNowRequestQuery.Prices) {
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
    }
}
