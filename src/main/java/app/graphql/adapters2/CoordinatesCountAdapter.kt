/*
 * Reads and writes the cluster variant of the pickup-points map result: a nested coordinates
 * object plus a required count. parse and write do the work, and fromJson and toJson forward to
 * them so callers can use the usual adapter call names, even though this object does not implement
 * Adapter.
 */
package app.graphql.adapters2

import app.graphql2.PickupPointsMapQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object CoordinatesCountAdapter {
    val RESPONSE_NAMES: List<String> = listOf(
        "coordinates",
        "count"
    )

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointsMapQuery.OnPickupPointsMapCluster {
    var coordinates: PickupPointsMapQuery.TypenameWrapper? = null
    var count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested coordinates object in memory before TypenameWrapperAdapter
        // reads it.
        0 -> coordinates = TypenameWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: an absent key leaves its local null, and the !! throws
    // NullPointerException.
    return PickupPointsMapQuery.OnPickupPointsMapCluster(
        coordinates = coordinates!!,
        count = count!!
      )
  }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPointsMapQuery.OnPickupPointsMapCluster) {
    writer.name("coordinates")
    // Mirrors the wrapping in parse, so coordinates are written as their own nested JSON object
    // under the coordinates key.
    TypenameWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.coordinates)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }

    // The item adapter calls these under the Adapter names.
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointsMapQuery.OnPickupPointsMapCluster = parse(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPointsMapQuery.OnPickupPointsMapCluster) = write(writer, customScalarAdapters, value)
}
