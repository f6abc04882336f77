/*
 * Maps a carrier's parcel type to and from JSON: ids, an image url, nested parcel dimensions,
 * weight and height limits, and a nested delivery option. Scalars use the standard String, Double
 * and Int adapters. The two nested objects are delegated to DimensionsAdapter, unbuffered, and
 * OfferFormAdapter2, buffered so it can reread its object. fromJson collects fields by index until
 * no listed name remains, and toJson emits them in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import app.graphql2.DraraRixQuery.DeliveryOption
import app.graphql2.DraraRixQuery.ParcelDimensions
import app.graphql2.DraraRixQuery.ParcelType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeliveryCarrierAdapter : Adapter<ParcelType> {
    /**
     * Each name's position in this list is the branch number used in fromJson. Reordering the list
     * means renumbering the when branches.
     */
    val RESPONSE_NAMES =
        listOf("id", "carrierId", "carrierImageUrl", "parcelDimensions", "parcelMaxWeight", "parcelMinHeight", "deliveryOption")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParcelType {
        var id: String? = null
        var carrierId: String? = null
        var carrierImageUrl: String? = null
        var parcelDimensions: ParcelDimensions? = null
        var parcelMaxWeight: Double? = null
        var parcelMinHeight: Int? = null
        var deliveryOption: DeliveryOption? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> carrierId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> carrierImageUrl =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() with no argument gives the same unbuffered wrapper that toJson creates
                // with obj(false).
                3 -> parcelDimensions = DimensionsAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> parcelMaxWeight = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> parcelMinHeight = IntAdapter.fromJson(reader, customScalarAdapters)
                // The wrapper is buffered so OfferFormAdapter2 can read the delivery option object
                // again from its start.
                6 -> deliveryOption = OfferFormAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ParcelType(
                id = id!!,
                carrierId = carrierId!!,
                carrierImageUrl = carrierImageUrl!!,
                parcelDimensions = parcelDimensions!!,
                parcelMaxWeight = parcelMaxWeight!!.toDouble(),
                parcelMinHeight = parcelMinHeight!!.toInt(),
                deliveryOption = deliveryOption!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParcelType) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("carrierId")
        StringAdapter.toJson(writer, customScalarAdapters, value.carrierId)
        writer.name("carrierImageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.carrierImageUrl)
        writer.name("parcelDimensions")
        DimensionsAdapter.obj(false).toJson(writer, customScalarAdapters, value.parcelDimensions)
        writer.name("parcelMaxWeight")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.parcelMaxWeight)
        writer.name("parcelMinHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.parcelMinHeight)
        writer.name("deliveryOption")
        OfferFormAdapter2.obj(true).toJson(writer, customScalarAdapters, value.deliveryOption)
    }
}
