/*
 * Reads a seller order node in two passes over the same JSON object: first only __typename, then,
 * after a rewind, the order fields through OrderAdapter. toJson writes __typename followed by
 * whatever OrderAdapter writes, inside the same object. The rewind needs a reader that supports
 * it, such as the buffered one from obj(true).
 */
package app.graphql.adapters2

import app.graphql.adapters3.OrderAdapter
import app.graphql2.SellerOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectWithTypenameAdapter : Adapter<SellerOrdersQuery.SellerOrdersNode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerOrdersQuery.SellerOrdersNode {
        var typename: String? = null
        // Every key except __typename is skipped here, which is why OrderAdapter must see the
        // object again.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val order = OrderAdapter.fromJson(reader, customScalarAdapters)
        // The typename is not checked against any type. A missing __typename throws
        // NullPointerException here, after the order has already been read.
        return SellerOrdersQuery.SellerOrdersNode(
            typename = typename!!,
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellerOrdersQuery.SellerOrdersNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        OrderAdapter.toJson(writer, customScalarAdapters, value.order)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
