/*
 * Converts the top-level data of the buy-now request query between JSON and
 * BuyingIntentBuyNowRequestQuery.Data. fromJson scans the object's keys and hands each known key
 * to a nested object adapter, keeping the result in a local before building Data. toJson writes
 * the same two keys in a fixed order. Opening and closing the enclosing object is left to the
 * caller's wrapper.
 */
package app.graphql.adapters2

import app.graphql2.BuyingIntentBuyNowRequestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BuyingIntentAdapter : Adapter<BuyingIntentBuyNowRequestQuery.Data> {
    val RESPONSE_NAMES = listOf("buyingIntentBuyNowRequest", "deliveryOptionsData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentBuyNowRequestQuery.Data {
        var _buyingIntentBuyNowRequest: BuyingIntentBuyNowRequestQuery.BuyingIntentBuyNowRequest? = null
        var _deliveryOptionsData: BuyingIntentBuyNowRequestQuery.DeliveryOptionsData? = null

        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has
        // no keys left, which ends the loop; a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _buyingIntentBuyNowRequest = BuyerOfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers this whole object so that its adapter can rewind over it.
                1 -> _deliveryOptionsData = TypenameAdapter3.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // deliveryOptionsData is required, so if its key never appeared the !! throws
        // NullPointerException; a missing buyingIntentBuyNowRequest just stays null.
        return BuyingIntentBuyNowRequestQuery.Data(
            buyingIntentBuyNowRequest = _buyingIntentBuyNowRequest,
            deliveryOptionsData = _deliveryOptionsData!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentBuyNowRequestQuery.Data) {
        writer.name("buyingIntentBuyNowRequest")
        BuyerOfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.buyingIntentBuyNowRequest)
        writer.name("deliveryOptionsData")
        TypenameAdapter3.obj(true).toJson(writer, customScalarAdapters, value.deliveryOptionsData)
    }
}
