/*
 * Reads an order item in two passes over one JSON object. It first scans for __typename, then
 * rewinds and lets CartItemAdapter parse the whole object into the item.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object OrderItemAdapter: Adapter<Order.Item> {
    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order.Item {
        var typename: String? = null
        // Loops while __typename keeps being selected, and the first other result stops the scan.
        // If __typename is missing, the !! below fails.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Rewinding needs a buffered reader, which OrderAdapter supplies through obj(true).
        reader.rewind()
        val orderItem = CartItemAdapter.fromJson(reader, customScalarAdapters)
        return Order.Item(
            __typename = typename!!,
            orderItem = orderItem
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Order.Item,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // CartItemAdapter writes its fields into the same object, after __typename.
        CartItemAdapter.toJson(writer, customScalarAdapters, value.orderItem)
    }
}
