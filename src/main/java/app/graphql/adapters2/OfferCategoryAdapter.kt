/*
 * Parses and writes the offer block of BuyingIntentBuyNowRequestQuery: two ids of any JSON shape,
 * a slug string and a nested prices object that PriceCentsInputAdapter handles. The nested object
 * goes through obj(), which wraps the inner adapter so that it opens and closes that object
 * itself, while this adapter writes only its own fields.
 */
package app.graphql.adapters2

import app.graphql2.BuyingIntentBuyNowRequestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferCategoryAdapter : Adapter<BuyingIntentBuyNowRequestQuery.Offer> {
    /**
     * Order sets selectName's return values: 0 offerId, 1 categoryId, 2 slug, 3 prices.
     */
    val RESPONSE_NAMES = listOf("offerId", "categoryId", "slug", "prices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentBuyNowRequestQuery.Offer {
        var offerId: Any? = null
        var categoryId: Any? = null
        var slug: String? = null
        var prices: BuyingIntentBuyNowRequestQuery.Prices? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> categoryId = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> prices = PriceCentsInputAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // All four fields are required: a missing offerId, categoryId, slug or prices key throws a
        // NullPointerException here instead of building an Offer.
        return BuyingIntentBuyNowRequestQuery.Offer(offerId!!, categoryId!!, slug!!, prices!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentBuyNowRequestQuery.Offer) {
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
        writer.name("categoryId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("prices")
        PriceCentsInputAdapter.obj().toJson(writer, customScalarAdapters, value.prices)
    }
}
