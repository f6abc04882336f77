/*
 * Converts a delivery option object with id, priceCents and an optional parcelSize to and from
 * OfferFormSimilarOfferDataQuery.DeliveryOption. fromJson collects the three keys in whatever
 * order they arrive and then builds the value, while toJson writes them in responseNames order.
 */
package app.graphql.adapters2

import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ParcelAdapter : Adapter<OfferFormSimilarOfferDataQuery.DeliveryOption> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OfferFormSimilarOfferDataQuery.DeliveryOption {
        var id: Any? = null
        var priceCents: Int? = null
        var parcelSize: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                // AnyAdapter keeps whatever JSON value arrives, whether string, number, object or
                // list, so id has no fixed type and is written back through AnyAdapter as well.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> parcelSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // id and priceCents are required through !!, while parcelSize may stay null. For example,
        // {"priceCents": 499, "id": "7"} gives id "7", priceCents 499 and a null parcelSize.
        return OfferFormSimilarOfferDataQuery.DeliveryOption(
            id = id!!,
            priceCents = priceCents!!,
            parcelSize = parcelSize,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormSimilarOfferDataQuery.DeliveryOption,
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("parcelSize")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.parcelSize)
    }

    val responseNames = listOf("id", "priceCents", "parcelSize")
}
