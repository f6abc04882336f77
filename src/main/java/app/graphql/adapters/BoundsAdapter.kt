/*
 * Serializes a MapCoordinatesInput into GraphQL input JSON as two nested objects, nwPoint then
 * sePoint. LocationInputAdapter writes each one inside an obj() wrapper. Reading is refused,
 * because the type only travels to the server.
 */
package app.graphql.adapters

import app.schema.MapCoordinatesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BoundsAdapter : Adapter<MapCoordinatesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MapCoordinatesInput {
        error("Input type used in output position")
    }

    /**
     * Both keys are always written. The caller must already have opened the enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MapCoordinatesInput) {
        writer.name("nwPoint")
        LocationInputAdapter.obj().toJson(writer, customScalarAdapters, value.nwPoint)

        writer.name("sePoint")
        LocationInputAdapter.obj().toJson(writer, customScalarAdapters, value.sePoint)
    }
}
