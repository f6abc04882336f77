/*
 * Reads and writes the pickup point details query's top-level data, whose single field pickupPoint
 * is passed to PickupPointAdapter2 wrapped in obj() in both directions.
 */
package app.graphql.adapters2

import app.graphql2.PickupPointDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The top-level data of the pickup point details query: the one required pickupPoint.
 */
object PickupPointAdapter : Adapter<PickupPointDetailsQuery.Data> {
    val FIELD_NAMES = listOf("pickupPoint")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointDetailsQuery.Data {
        var pickupPoint: PickupPointDetailsQuery.PickupPoint? = null
        while (true) {
            // The loop continues only while selectName returns 0 for pickupPoint; any other result
            // breaks out.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> pickupPoint = PickupPointAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without pickupPoint leaves the variable null, and !! then throws
        // NullPointerException.
        return PickupPointDetailsQuery.Data(pickupPoint!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPointDetailsQuery.Data) {
        // No beginObject is written here; the caller opens the enclosing object before toJson and
        // closes it after.
        writer.name("pickupPoint")
        PickupPointAdapter2.obj().toJson(writer, customScalarAdapters, value.pickupPoint)
    }
}
