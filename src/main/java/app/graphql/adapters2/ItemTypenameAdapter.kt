/*
 * Builds CartDeliveryAgreementQuery.DeliveryOptionsData from one JSON object in two passes. First
 * the loop reads __typename, then the reader is rewound and DeliverySectionsAdapter reads its own
 * fields from the same object. toJson mirrors this: it writes __typename and lets
 * DeliverySectionsAdapter add its keys to the same object, so both parts share one flat JSON
 * object instead of nesting.
 */
package app.graphql.adapters2

import app.graphql2.CartDeliveryAgreementQuery
import app.graphql.adapters3.DeliverySectionsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ItemTypenameAdapter : Adapter<CartDeliveryAgreementQuery.DeliveryOptionsData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CartDeliveryAgreementQuery.DeliveryOptionsData {
        var typename: String? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // This runs after rewind(), so it starts at the object's first key; that order needs a
        // reader that can go back.
        val deliveryOptionData = DeliverySectionsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename key throws.
        return CartDeliveryAgreementQuery.DeliveryOptionsData(
            __typename = typename!!,
            deliveryOptionData = deliveryOptionData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CartDeliveryAgreementQuery.DeliveryOptionsData,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        DeliverySectionsAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionData)
    }

    val responseNames = listOf("__typename")
}
