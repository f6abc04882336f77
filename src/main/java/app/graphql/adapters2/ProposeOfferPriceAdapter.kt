/*
 * Reads and writes the result of the propose-offer-price mutation, a single enum field that
 * travels in JSON as its raw string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ProposeOfferPriceMutation.Data
import pl.ixdavia.android.lokalnie.data.networking.model.type.ProposeOfferPriceResult

object ProposeOfferPriceAdapter : Adapter<Data> {
    val FIELD_NAMES = listOf("proposeOfferPrice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var proposeOfferPrice: ProposeOfferPriceResult? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // The !! rejects a JSON null for this required enum.
                    val rawValue = reader.nextString()!!
                    // The string is compared with the rawValue of each ProposeOfferPriceResult
                    // entry; a string that matches no entry becomes UNKNOWN__ instead of throwing.
                    proposeOfferPrice = ProposeOfferPriceResult.values().firstOrNull { it.rawValue == rawValue } ?: ProposeOfferPriceResult.UNKNOWN__
                }
                else -> {
                    return Data(proposeOfferPrice = proposeOfferPrice!!)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("proposeOfferPrice")
        // The original string is not kept, so an UNKNOWN__ result is written as that entry's own
        // rawValue rather than the string that was received.
        writer.value(value.proposeOfferPrice.rawValue)
    }
}
