package app.graphql.adapters2

import app.graphql.ApolloAdapters.Adapter
import app.graphql.ApolloAdapters.Adapters
import app.graphql.ApolloAdapters.CustomScalarAdapters
import app.graphql2.NearbyPickupPointsQuery.NearbyPickupPoint
import app.json.Json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object TypenameFragmentAdapter7: Adapter<NearbyPickupPoint> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NearbyPickupPoint {
        // __typename!! is checked only after the rewind and the delivery option read. A missing
        // __typename therefore throws after those fields were already parsed.
        var __typename: String? = null
        while (true) {
            when(reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // Reads the rewound object as a delivery option and stores it in onNearbyPickupPoint.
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
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // writeDeliveryOption adds its fields to the object that already holds __typename,
        // matching the rewind on the read side.
        DeliveryOptionAdapter2.writeDeliveryOption(writer, customScalarAdapters, value.onNearbyPickupPoint)
    }

    val fieldNames = listOf("__typename")
}
