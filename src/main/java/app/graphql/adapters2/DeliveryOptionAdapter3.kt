/*
 * Converts a delivery option between JSON and its model field by field. id is read through
 * AnyAdapter, so it keeps whatever JSON shape arrives. priceCents is a required integer and
 * parcelSize is an optional string. toJson writes the three fields in a fixed order.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeliveryOptionAdapter3 : Adapter<OfferDataQuery.DeliveryOption> {
    val responseNames = listOf("id", "priceCents", "parcelSize")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDataQuery.DeliveryOption) {
        with(writer) {
            name("id"); AnyAdapter.toJson(writer, customScalarAdapters, value.id)
            name("priceCents"); IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
            name("parcelSize"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.parcelSize)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDataQuery.DeliveryOption {
        // Every field starts as null so that the later checks can tell a field that never appeared
        // from one that was read.
        var id: kotlin.Any? = null
        var priceCents: kotlin.Int? = null
        var parcelSize: kotlin.String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> parcelSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id or priceCents throws NullPointerException, while a missing parcelSize stays
        // null; for example {"id":"7","priceCents":1299} gives priceCents 1299 and parcelSize
        // null.
        return OfferDataQuery.DeliveryOption(
            id = id!!, priceCents = priceCents!!, parcelSize = parcelSize
        )
    }
}
