/*
 * Converts the quantity metadata of an offer form between JSON and DraraRixQuery.QuantityMetadata:
 * a hidden flag, maximum and minimum item counts, and two messages. Every field is required.
 * fromJson fills local slots by index and builds the object once the keys run out; toJson writes
 * the keys back in FIELD_NAMES order.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuantityLimitsAdapter2 : Adapter<DraraRixQuery.QuantityMetadata> {
    /**
     * Each name's position is the index matched in fromJson's when, from 0 for hidden to 4 for
     * quantityInsufficientErrorMessage.
     */
    val FIELD_NAMES = listOf(
        "hidden",
        "maxNumberOfItemsAllowed",
        "minNumberOfItemsAllowed",
        "quantityExceededErrorMessage",
        "quantityInsufficientErrorMessage"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.QuantityMetadata {
        var hidden: Boolean? = null
        var maxNumberOfItemsAllowed: Int? = null
        var minNumberOfItemsAllowed: Int? = null
        var quantityExceededErrorMessage: String? = null
        var quantityInsufficientErrorMessage: String? = null
        // When selectName yields no listed index, any of the five fields never seen makes its !!
        // throw. Values are taken as the JSON holds them: nothing here compares the two counts, so
        // min 5 with max 2 comes back unchanged.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // BooleanAdapter and IntAdapter read non-null values, so a JSON null in any of
                // these fields fails instead of leaving the slot empty.
                0 -> hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxNumberOfItemsAllowed = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> minNumberOfItemsAllowed = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> quantityExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> quantityInsufficientErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return DraraRixQuery.QuantityMetadata(
                        hidden = hidden!!,
                        maxNumberOfItemsAllowed = maxNumberOfItemsAllowed!!,
                        minNumberOfItemsAllowed = minNumberOfItemsAllowed!!,
                        quantityExceededErrorMessage = quantityExceededErrorMessage!!,
                        quantityInsufficientErrorMessage = quantityInsufficientErrorMessage!!
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.QuantityMetadata) {
        writer.name("hidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("maxNumberOfItemsAllowed")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfItemsAllowed)
        writer.name("minNumberOfItemsAllowed")
        IntAdapter.toJson(writer, customScalarAdapters, value.minNumberOfItemsAllowed)
        writer.name("quantityExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.quantityExceededErrorMessage)
        writer.name("quantityInsufficientErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.quantityInsufficientErrorMessage)
    }
}
