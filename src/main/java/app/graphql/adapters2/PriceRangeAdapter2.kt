/*
 * Reads and writes OfferPriceMetadataQuery.PriceMetadata: a minimum and a maximum price in cents
 * plus three error messages, all required. Parsing accepts the fields in any order and stores each
 * in a nullable local. The result is assembled after selectName stops matching, and writing emits
 * the fields in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import app.graphql2.OfferPriceMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceRangeAdapter2 : Adapter<OfferPriceMetadataQuery.PriceMetadata> {
    /**
     * Here minPriceCents comes last, so its branch is index 4; this list, not the constructor's
     * parameter order, sets each branch number.
     */
    val RESPONSE_NAMES = listOf("maxPriceCents", "maxPriceExceededErrorMessage", "minPriceInsufficientErrorMessage", "priceInvalidFormatErrorMessage", "minPriceCents")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): OfferPriceMetadataQuery.PriceMetadata {
        var maxPriceCents: Int? = null
        var maxPriceExceededErrorMessage: String? = null
        var minPriceInsufficientErrorMessage: String? = null
        var priceInvalidFormatErrorMessage: String? = null
        var minPriceCents: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The two prices are plain Int values, and this adapter does not compare them.
                0 -> maxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxPriceExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> minPriceInsufficientErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceInvalidFormatErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> minPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the five fields missing from the response makes its !! throw NullPointerException
        // before the object is built.
        return OfferPriceMetadataQuery.PriceMetadata(maxPriceCents = maxPriceCents!!, maxPriceExceededErrorMessage = maxPriceExceededErrorMessage!!, minPriceInsufficientErrorMessage = minPriceInsufficientErrorMessage!!, priceInvalidFormatErrorMessage = priceInvalidFormatErrorMessage!!, minPriceCents = minPriceCents!!,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferPriceMetadataQuery.PriceMetadata,
    ) {
        writer.name("maxPriceCents")
        // The value of maxPriceCents and the name of the next field are written on one line; the
        // JSON still alternates name then value.
        IntAdapter.toJson(writer, customScalarAdapters, value.maxPriceCents); writer.name("maxPriceExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.maxPriceExceededErrorMessage)
        writer.name("minPriceInsufficientErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.minPriceInsufficientErrorMessage)
        writer.name("priceInvalidFormatErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceInvalidFormatErrorMessage)
        // minPriceCents is written last to match its place in RESPONSE_NAMES.
        writer.name("minPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.minPriceCents)
    }
}
