/*
 * Maps the top-level data of SellerOrdersQuery, whose only field, sellerOrders, is an optional
 * connection handed to EdgesConnectionAdapter.
 */
package app.graphql.adapters2

import app.graphql2.SellerOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SellerOrdersAdapter : Adapter<SellerOrdersQuery.SellerOrdersData> {
    val RESPONSE_NAMES = listOf("sellerOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerOrdersQuery.SellerOrdersData {
        var sellerOrders: SellerOrdersQuery.SellerOrdersConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets the connection be JSON null, and obj(false) adds the object
                // braces around EdgesConnectionAdapter without buffering.
                0 -> sellerOrders = EdgesConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so an absent or null sellerOrders gives data with a null connection
        // rather than an error.
        return SellerOrdersQuery.SellerOrdersData(sellerOrders)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SellerOrdersQuery.SellerOrdersData,
    ) {
        writer.name("sellerOrders")
        EdgesConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sellerOrders)
    }
}
