/*
 * Reads and writes BuyingIntentBuyNowRequestQuery.DeliveryOptionsData by pairing its __typename
 * with delivery data that DeliverySectionsAdapter parses from the same JSON object. Reading scans
 * for the typename, rewinds, and hands the whole object to that adapter. Writing puts __typename
 * first and then lets DeliverySectionsAdapter add its own fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import app.graphql.adapters3.DeliveryOptionData
import app.graphql.adapters3.DeliverySectionsAdapter
import app.graphql2.BuyingIntentBuyNowRequestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter3 : Adapter<BuyingIntentBuyNowRequestQuery.DeliveryOptionsData> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentBuyNowRequestQuery.DeliveryOptionsData {
        var typename: String? = null

        // Other names are skipped while scanning, so __typename may appear anywhere in the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the reader would sit at the object's end and DeliverySectionsAdapter
        // would see no fields. The delivery data is parsed whatever the typename is, with no type
        // condition checked.
        reader.rewind()
        val deliveryOptionData: DeliveryOptionData = DeliverySectionsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is only detected here, after the delivery data has been read, and
        // throws through !!.
        return BuyingIntentBuyNowRequestQuery.DeliveryOptionsData(
            __typename = typename!!,
            deliveryOptionData = deliveryOptionData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentBuyNowRequestQuery.DeliveryOptionsData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        DeliverySectionsAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionData)
    }

}
