/*
 * Writes a map point as a GraphQL input object with lat, then lon, both as numbers. Both fields
 * are required, so both are always written. fromJson throws because this type is never read from a
 * response.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PointInput

object LocationInputAdapter : Adapter<PointInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PointInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PointInput,
    ) {
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lon")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
}
