/*
 * Reads and writes OfferTypeDetails.OnBuyNow, which OfferUnionAdapter uses as its BuyNow branch.
 * The value is a single integer field, quantityAvailable, inside an object the caller has opened.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuantityAdapter : Adapter<OfferTypeDetails.OnBuyNow> {
    val FIELD_NAMES = listOf("quantityAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferTypeDetails.OnBuyNow {
        var quantityAvailable: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> quantityAvailable = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // quantityAvailable is required: a missing field leaves the local null and the !! throws
        // NullPointerException.
        return OfferTypeDetails.OnBuyNow(
            quantityAvailable = quantityAvailable!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferTypeDetails.OnBuyNow) {
        writer.name("quantityAvailable")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantityAvailable)
    }
}
