/*
 * Decodes a pickup points map entry whose concrete type is known only from __typename, then fills
 * at most one of two type-specific parts. fromJson first scans for __typename. For each type
 * condition that matches, it rewinds the reader so that type's adapter can read the same object
 * again from its start. toJson writes __typename and then lets whichever part is present add its
 * own fields to the same object. The reader must be rewindable for this to work.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.PickupPointsMapQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PickupPointsMapItemAdapter : Adapter<PickupPointsMapQuery.PickupPointsMap> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PickupPointsMapQuery.PickupPointsMap {
        var _typename: String? = null
        val onPickupPointsMapCluster: PickupPointsMapQuery.OnPickupPointsMapCluster?
        val onPickupPointsMapPoint: PickupPointsMapQuery.OnPickupPointsMapPoint?

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when the object has no __typename, because both conditions
        // below depend on it.
        check(_typename != null) {
            "__typename was not found"
        }

        // Matches only when _typename is PickupPointsMapCluster; for example, a typename of
        // PickupPointsMapPoint leaves the cluster part null.
        val condition0 = possibleTypes("PickupPointsMapCluster")

        // Each matching inline fragment re-reads the same object from its start
        val adapterContext: AdapterContext = customScalarAdapters.adapterContext
        if (condition0.evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
            reader.rewind()
            onPickupPointsMapCluster = CoordinatesCountAdapter.fromJson(reader, customScalarAdapters)
        } else {
            onPickupPointsMapCluster = null
        }

        // The two type names differ, so one __typename can satisfy at most one condition. An
        // unknown type leaves both parts null but keeps __typename.
        val condition1 = possibleTypes("PickupPointsMapPoint")


        if (condition1.evaluate(adapterContext.variables(), _typename, adapterContext, null)) {
            // The rewind is needed because the earlier scan has moved the reader past the object's
            // fields.
            reader.rewind()
            onPickupPointsMapPoint = PickupPointAdapter3.fromJson(reader, customScalarAdapters)
        } else {
            onPickupPointsMapPoint = null
        }

        return PickupPointsMapQuery.PickupPointsMap(
            __typename = _typename,
            onPickupPointsMapCluster = onPickupPointsMapCluster,
            onPickupPointsMapPoint = onPickupPointsMapPoint
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PickupPointsMapQuery.PickupPointsMap) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The part adapters write bare fields without a key of their own, so they extend the
        // object that already holds __typename.
        value.onPickupPointsMapCluster?.let {
            CoordinatesCountAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onPickupPointsMapPoint?.let {
            PickupPointAdapter3.toJson(writer, customScalarAdapters, it)
        }
    }
}
