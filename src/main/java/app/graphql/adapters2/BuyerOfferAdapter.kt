/*
 * Reads and writes the buy-now request of the buying-intent query, which holds an untyped buyer
 * id, a disclaimer string and a nested offer object. The offer is handled by the adapter imported
 * as BuyerOfferAdapter2, wrapped by obj() so the wrapper opens and closes the nested JSON object
 * around it. toJson emits the three fields in the same order as RESPONSE_NAMES, while fromJson
 * accepts them in any order.
 */
package app.graphql.adapters2

import app.graphql.adapters2.OfferCategoryAdapter as BuyerOfferAdapter2

import app.graphql2.BuyingIntentBuyNowRequestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BuyerOfferAdapter : Adapter<BuyingIntentBuyNowRequestQuery.BuyingIntentBuyNowRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentBuyNowRequestQuery.BuyingIntentBuyNowRequest {
        var __buyerId: Any? = null
        var __markdownDisclaimer: String? = null
        var __offer: BuyingIntentBuyNowRequestQuery.Offer? = null
        while (true) {
            // selectName returns the index of the matched name in RESPONSE_NAMES, so the cases
            // must follow that list's order. For input {"offer":…,"buyerId":5} it yields 2 and
            // then 0, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __buyerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> __markdownDisclaimer = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __offer = BuyerOfferAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required: one that never arrived stays null and its !! throws
        // NullPointerException.
        return BuyingIntentBuyNowRequestQuery.BuyingIntentBuyNowRequest(
            buyerId = __buyerId!!,
            markdownDisclaimer = __markdownDisclaimer!!,
            offer = __offer!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentBuyNowRequestQuery.BuyingIntentBuyNowRequest) {
        writer.name("buyerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.buyerId)
        writer.name("markdownDisclaimer")
        StringAdapter.toJson(writer, customScalarAdapters, value.markdownDisclaimer)
        writer.name("offer")
        BuyerOfferAdapter2.obj().toJson(writer, customScalarAdapters, value.offer)
    }

    val RESPONSE_NAMES = listOf(
        "buyerId",
        "markdownDisclaimer",
        "offer"
    )
}
