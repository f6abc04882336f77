/*
 * Converts CartDeliveryAgreementQuery.Item to and from a JSON object with seven fields.
 * PriceAdapter, wrapped with obj(), handles the nested prices object. fromJson assigns each value
 * to a nullable local according to the index selectName returns, and it leaves the loop at the end
 * of the object. The constructor then requires every field except mainPhotoUrl. toJson writes the
 * keys in responseNames order.
 */
package app.graphql.adapters2

import app.graphql2.CartDeliveryAgreementQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object OfferAdapter2 : Adapter<CartDeliveryAgreementQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartDeliveryAgreementQuery.Item {
        // offerId is read through AnyAdapter, so its Kotlin type follows the JSON value.
        var offerId: Any? = null
        var title: String? = null
        var mainPhotoUrl: String? = null
        var pageUrl: String? = null
        var prices: CartDeliveryAgreementQuery.Prices? = null
        var quantity: Int? = null
        var smart: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mainPhotoUrl =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                3 -> pageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() here uses the default, non-buffered mode, unlike the obj(true) calls
                // elsewhere in this package.
                4 -> prices =
                    PriceAdapter.obj().fromJson(reader, customScalarAdapters)

                // IntAdapter and BooleanAdapter are the non-null forms, so a JSON null for
                // quantity or smart fails here instead of reaching the !! below.
                5 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> smart = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: with offerId, title, pageUrl, prices, "quantity": 2 and "smart": true present
        // but mainPhotoUrl absent, the item has quantity 2, smart true and mainPhotoUrl null;
        // dropping any other key throws NullPointerException.
        return CartDeliveryAgreementQuery.Item(
            offerId = offerId!!,
            title = title!!,
            mainPhotoUrl = mainPhotoUrl,
            pageUrl = pageUrl!!,
            prices = prices!!,
            quantity = quantity!!,
            smart = smart!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CartDeliveryAgreementQuery.Item
    ) {
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("mainPhotoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainPhotoUrl)
        writer.name("pageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.pageUrl)
        writer.name("prices")
        // The same obj() wrapper writes the braces around the nested prices object.
        PriceAdapter.obj().toJson(writer, customScalarAdapters, value.prices)
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("smart")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.smart)
    }

    val responseNames = listOf("offerId", "title", "mainPhotoUrl", "pageUrl", "prices", "quantity", "smart")
}
