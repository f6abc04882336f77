/*
 * Converts an OrderItem to and from the fields of one JSON object, with fromJson and toJson
 * handing straight off to readValue and writeValue. Neither side opens or closes that object, so
 * the caller must already be inside it. mainPhoto is passed to MainPhotoAdapter through obj(),
 * which handles the nested object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CartItemAdapter : Adapter<OrderItem> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderItem {
        return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderItem,
    ) {
        return writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderItem,
    ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)

        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)

        writer.name("mainPhoto")
        MainPhotoAdapter.obj().toJson(writer, customScalarAdapters, value.mainPhoto)

    }

    /**
     * Each name's position is its branch number in readValue, so the list and those branches must
     * be reordered together.
     */
    val responseNames = listOf("title", "priceCents", "quantity", "mainPhoto")

    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderItem {
        var title: String? = null
        var priceCents: Int? = null
        var quantity: Int? = null
        var mainPhoto: OrderItem.MainPhoto? = null
        while (true) {
            // selectName returns the index of the next listed key, skips keys not in the list, and
            // returns -1 once the object is exhausted, which hits else and ends the loop; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(responseNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> mainPhoto =
                    MainPhotoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required, so a missing key throws NullPointerException at its !!.
        return OrderItem(
            title = title!!,
            priceCents = priceCents!!,
            quantity = quantity!!,
            mainPhoto = mainPhoto!!
        )
    }
}
