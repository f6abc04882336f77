/*
 * Converts NearbyPickupPoint, a __typename plus the onNearbyPickupPoint fragment, by reading the
 * same JSON object twice. The first pass reads __typename, and after a rewind the second goes
 * through DeliveryOptionAdapter2.readDeliveryOption. toJson writes __typename and then the
 * fragment's fields into that same object, which the caller opens and closes.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.NearbyPickupPointsQuery.NearbyPickupPoint
import com.apollographql.apollo3.api.json.JsonReader

object TypenameFragmentAdapter7: Adapter<NearbyPickupPoint> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NearbyPickupPoint {
        var __typename: String? = null
        while (true) {
            when(reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // A missing __typename does not stop this call from running; the NullPointerException
        // comes afterwards from the !! below.
        val onNearbyPickupPoint = DeliveryOptionAdapter2.readDeliveryOption(reader, customScalarAdapters)
        return NearbyPickupPoint(
            __typename!!,
            onNearbyPickupPoint
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NearbyPickupPoint
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DeliveryOptionAdapter2.writeDeliveryOption(writer, customScalarAdapters, value.onNearbyPickupPoint)
    }

    val fieldNames = listOf("__typename")
}
