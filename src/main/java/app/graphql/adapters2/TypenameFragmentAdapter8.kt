/*
 * Reads and writes SellingDataQuery.Order by pairing its __typename with an order fragment parsed
 * by OrderAdapter. fromJson scans for __typename and rewinds so that the fragment adapter starts
 * at the beginning of the object. It then builds Order from both results. toJson writes the type
 * name and then the fragment's fields into the same open object, and the rewind requires a
 * JsonReader able to go back within the current object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OrderAdapter
import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter8 : Adapter<SellingDataQuery.Order> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SellingDataQuery.Order {
        // Only __typename is collected in this pass.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    __typename = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // OrderAdapter reads from the beginning of the object, so the fields already passed are
        // read again here.
        val order = OrderAdapter.fromJson(
            reader,
            customScalarAdapters
        )
        // __typename!! throws NullPointerException when the object had no __typename.
        return SellingDataQuery.Order(
            __typename = __typename!!,
            order =  order
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SellingDataQuery.Order
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // Called after __typename with no beginObject in between, so the fragment's fields land in
        // the same object.
        OrderAdapter.toJson(
            writer,
            customScalarAdapters,
            value.order
        )
    }
}
