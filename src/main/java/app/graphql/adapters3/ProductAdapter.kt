/*
 * Converts SystemChatMessage.Item, a product entry, between JSON and Kotlin. Its six keys are read
 * in whatever order they arrive. Only mainPhotoUrl may be missing or null; the other five are
 * required and checked with !! after the loop. The nested prices object goes through PriceAdapter4
 * inside an unbuffered obj() wrapper, and toJson writes all six keys in RESPONSE_NAMES order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProductAdapter : Adapter<SystemChatMessage.Item> {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches
     * below match on, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("title", "mainPhotoUrl", "prices", "smart", "quantity", "pageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemChatMessage.Item {
        var title: String? = null
        var mainPhotoUrl: String? = null
        var prices: SystemChatMessage.Prices? = null
        var smart: Boolean? = null
        var quantity: Int? = null
        var pageUrl: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // This is the only nullable field, so an absent key or a null value gives null.
                1 -> mainPhotoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() consumes the braces of the prices object and passes its contents to
                // PriceAdapter4.
                2 -> prices = PriceAdapter4.obj().fromJson(reader, customScalarAdapters)
                3 -> smart = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> pageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, a payload without "quantity" fails on quantity!! with NullPointerException
        // even when every other field is present; mainPhotoUrl is passed through unchecked.
        return SystemChatMessage.Item(
                title = title!!,
                mainPhotoUrl = mainPhotoUrl,
                prices = prices!!,
                smart = smart!!,
                quantity = quantity!!,
                pageUrl = pageUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemChatMessage.Item) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("mainPhotoUrl")
        // A null mainPhotoUrl is written as JSON null, so the key is still present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainPhotoUrl)
        writer.name("prices")
        PriceAdapter4.obj().toJson(writer, customScalarAdapters, value.prices)
        writer.name("smart")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.smart)
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("pageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
    }
}
