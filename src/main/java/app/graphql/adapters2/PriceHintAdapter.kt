/*
 * Converts DraraRixQuery.PriceMetadata, which holds price limits in cents together with a field
 * label and error texts, to and from JSON. fromJson gathers the five required fields in any order
 * into nullable locals, then builds the result and fails if any field is missing. toJson emits the
 * fields in RESPONSE_NAMES order, pairing each name with its value.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PriceHintAdapter : Adapter<DraraRixQuery.PriceMetadata> {
    /**
     * The position of a name in this list is the index selectName returns, and it must stay
     * aligned with the when branches below; reordering one without the other sends values into the
     * wrong locals.
     */
    val RESPONSE_NAMES = listOf("priceHintFieldLabel", "maxPriceCents", "maxPriceExceededErrorMessage", "minPriceCents", "minPriceInsufficientErrorMessage")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): DraraRixQuery.PriceMetadata {
        var priceHintFieldLabel: String? = null
        var maxPriceCents: Int? = null
        var maxPriceExceededErrorMessage: String? = null
        var minPriceCents: Int? = null
        var minPriceInsufficientErrorMessage: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> priceHintFieldLabel = StringAdapter.fromJson(reader, customScalarAdapters)
                // maxPriceCents and minPriceCents are read as Int, and no check is made here that
                // the minimum lies below the maximum.
                1 -> maxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> maxPriceExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> minPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> minPriceInsufficientErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is forced with !!, so one missing field throws NullPointerException and no
        // partial PriceMetadata is built.
        return DraraRixQuery.PriceMetadata(priceHintFieldLabel = priceHintFieldLabel!!, maxPriceCents = maxPriceCents!!, maxPriceExceededErrorMessage = maxPriceExceededErrorMessage!!, minPriceCents = minPriceCents!!, minPriceInsufficientErrorMessage = minPriceInsufficientErrorMessage!!,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DraraRixQuery.PriceMetadata,
    ) {
        writer.name("priceHintFieldLabel")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceHintFieldLabel)
        writer.name("maxPriceCents")
        // Two statements share this line: the maximum price value, then the name of the next
        // field. The output still alternates name and value.
        IntAdapter.toJson(writer, customScalarAdapters, value.maxPriceCents); writer.name("maxPriceExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.maxPriceExceededErrorMessage)
        writer.name("minPriceCents")
        // As above, the minimum price value and the next field name are written on one line.
        IntAdapter.toJson(writer, customScalarAdapters, value.minPriceCents); writer.name("minPriceInsufficientErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.minPriceInsufficientErrorMessage)
    }
}
