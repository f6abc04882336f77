/*
 * Reads and writes a ClusterCoordinates made of its __typename and the CoordinatesAdapter fragment
 * fields, which are read again from the same JSON object after a rewind. toJson mirrors this by
 * writing __typename and then the fragment's names without opening a new object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CoordinatesAdapter
import app.graphql2.PickupPointsMapQuery.ClusterCoordinates
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   __typename
 *   ...CoordinatesAdapter()
 */
object TypenameWrapperAdapter : Adapter<ClusterCoordinates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClusterCoordinates {
        var __typename: String? = null
        // Reads __typename while selectName keeps returning 0; the other names are left for
        // CoordinatesAdapter.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Skipping this step would start CoordinatesAdapter after the names already consumed, so
        // it could miss fields that came before or together with __typename.
        reader.rewind() // !for nested adapters

        // fragment fields, read from the start of the object
        val coordinates = CoordinatesAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only here, after the fragment read; if it is absent, !! throws a
        // NullPointerException.
        return ClusterCoordinates(
            __typename = __typename!!,
            coordinates = coordinates,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClusterCoordinates) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // fragment fields
        CoordinatesAdapter.toJson(writer, customScalarAdapters, value.coordinates)
    }

    val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
