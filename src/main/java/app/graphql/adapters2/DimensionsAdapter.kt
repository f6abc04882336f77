/*
 * Reads and writes ParcelDimensions as three integer fields, depth, height and width, using
 * IntAdapter for each. The fields may arrive in any order but are always written as depth, height,
 * width.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery.ParcelDimensions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DimensionsAdapter : Adapter<ParcelDimensions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParcelDimensions {
        var depth: Int? = null
        var height: Int? = null
        var width: Int? = null

        // selectName returns the index in RESPONSE_NAMES, so a "height" key gives 1 and lands in
        // the height branch; any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> depth = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every dimension is required, and a missing one throws at its !!. No range check is made,
        // so zero or negative values pass through unchanged.
        return ParcelDimensions(
            depth = depth!!,
            height = height!!,
            width = width!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParcelDimensions,
    ) {
        writer.name("depth")
        IntAdapter.toJson(writer, customScalarAdapters, value.depth)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
    }

    /**
     * The order of this list must match the 0, 1 and 2 branches in fromJson.
     */
    val RESPONSE_NAMES = listOf(
        "depth",
        "height",
        "width"
    )
}
