/*
 * Handles PickupPointsMapQuery's PointCoordinates as a flat JSON object holding __typename and the
 * fields that CoordinatesAdapter reads into coordinates. fromJson scans for __typename, rewinds
 * and hands the object to CoordinatesAdapter; toJson writes __typename, then lets
 * CoordinatesAdapter write the rest at the same level.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.CoordinatesAdapter
import app.graphql2.PickupPointsMapQuery.PointCoordinates

object TypenameResultAdapter : Adapter<PointCoordinates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PointCoordinates {
        var typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // "coordinates" is not a JSON name here: CoordinatesAdapter reads the same object that
        // held __typename.
        val coordinates = CoordinatesAdapter.fromJson(reader, customScalarAdapters)
        // typename!! makes __typename required, so an object without it throws
        // NullPointerException.
        return PointCoordinates(
            __typename = typename!!,
            coordinates = coordinates
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PointCoordinates) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CoordinatesAdapter.toJson(writer, customScalarAdapters, value.coordinates)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}
