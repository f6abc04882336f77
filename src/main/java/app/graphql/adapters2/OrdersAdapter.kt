/*
 * Converts the orders view of a SellingDataQuery, a required list of order objects, to and from
 * JSON. Each order is read and written by TypenameFragmentAdapter8. That adapter is wrapped by
 * obj(true) for the braces and buffering of each element, and by list() for the array. fromJson
 * and toJson just forward to readOrders and writeOrders.
 */
package app.graphql.adapters2

import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object OrdersAdapter {
    fun readOrders(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnOrders {
      var _orders: List<SellingDataQuery.Order>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are not wrapped in nullable(), so the resulting list holds no null entries.
          0 -> _orders = TypenameFragmentAdapter8.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing orders field throws a NullPointerException; an empty array gives an empty list.
      return SellingDataQuery.OnOrders(
      orders = _orders!!
            )
    }

    fun writeOrders(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnOrders) {
      writer.name("orders")
      TypenameFragmentAdapter8.obj(true).list().toJson(writer, customScalarAdapters, value.orders)
    }

    private val RESPONSE_NAMES: List<String> = listOf("orders")

    // Callers use the Adapter names for these.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnOrders = readOrders(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnOrders) = writeOrders(writer, customScalarAdapters, value)
}
