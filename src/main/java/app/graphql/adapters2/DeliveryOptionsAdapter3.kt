/*
 * Reads and writes the delivery-options object as two required lists,
 * nonFacilitatedDeliveryOptions and parcelTypeGroups, with each element handled by a nested object
 * adapter. fromJson collects the fields in whatever order they arrive and builds the result only
 * when the object ends, while toJson writes both fields in a fixed order.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ParcelOptionAdapter as ButtonRefAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.DraraRixQuery.NonFacilitatedDeliveryOption as CarrierData
import app.graphql2.DraraRixQuery.OfferFormDeliveryOptions
import app.graphql2.DraraRixQuery.ParcelTypeGroup as ParcelTypeGroupsSmall

object DeliveryOptionsAdapter3 : Adapter<OfferFormDeliveryOptions> {
    /**
     * selectName returns an index into this list, so 0 means nonFacilitatedDeliveryOptions and 1
     * means parcelTypeGroups, matching the when branches below.
     */
    val FIELD_NAMES = listOf("nonFacilitatedDeliveryOptions", "parcelTypeGroups")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormDeliveryOptions {
        var nonFacilitatedDeliveryOptions: List<CarrierData>? = null
        var parcelTypeGroups: List<ParcelTypeGroupsSmall>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers each element object before the inner adapter reads it, so that
                // adapter can rewind; list() applies this to every entry of the JSON array.
                0 -> nonFacilitatedDeliveryOptions = FragmentTypenameAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> parcelTypeGroups = ButtonRefAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> {
                    // Reached once no listed name remains; a missing field makes its !! throw
                    // NullPointerException, and a repeated name keeps its last value.
                    return OfferFormDeliveryOptions(nonFacilitatedDeliveryOptions = nonFacilitatedDeliveryOptions!!, parcelTypeGroups = parcelTypeGroups!!)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormDeliveryOptions
    ) {
        writer.name("nonFacilitatedDeliveryOptions")
        FragmentTypenameAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.nonFacilitatedDeliveryOptions)
        writer.name("parcelTypeGroups")
        ButtonRefAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.parcelTypeGroups)
    }
}
