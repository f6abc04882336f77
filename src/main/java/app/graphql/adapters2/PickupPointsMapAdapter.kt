/*
 * Reads and writes the pickupPointsMap array of a PickupPointsMapQuery Data, handing each element
 * to PickupPointsMapItemAdapter.
 */
package app.graphql.adapters2

import app.graphql2.PickupPointsMapQuery.PickupPointsMap
import app.graphql2.PickupPointsMapQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * FRAGMENT:
 *   pickupPointsMap {
 *     ...PickupPointsMapItemAdapter()
 *   }
 */
object PickupPointsMapAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var pickupPointsMap: List<PickupPointsMap>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // list() reads a JSON array, and obj(true) reads each element as a buffered object,
            // which lets the element adapter rewind within it. An empty array gives an empty list.
            pickupPointsMap = PickupPointsMapItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        }
        // The array itself is required: a missing pickupPointsMap makes !! throw a
        // NullPointerException.
        return Data(
            pickupPointsMap = pickupPointsMap!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("pickupPointsMap")
        PickupPointsMapItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.pickupPointsMap)
    }

    val RESPONSE_NAMES = listOf(
        "pickupPointsMap",
    )
}
