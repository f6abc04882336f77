/*
 * Converts the location returned by CreateLocationMutation between JSON and CreatedLocation. It
 * holds an id of any JSON shape, a required description string and an optional source description.
 * Both methods follow the order of fieldNames, and fromJson reads the names in any order.
 */
package app.graphql.adapters2

import app.graphql2.CreateLocationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationDescriptionAdapter : Adapter<CreateLocationMutation.CreatedLocation> {
    val fieldNames = listOf("id", "locationDescription", "sourceDescription")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLocationMutation.CreatedLocation) {
        writer.name("id")
        // AnyAdapter writes id as whatever value it holds, so no single scalar type is assumed for
        // it.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("locationDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationDescription)

        writer.name("sourceDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceDescription)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLocationMutation.CreatedLocation {
        var id: Any? = null
        var locationDescription: String? = null
        var sourceDescription: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> locationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sourceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so their order must match the constructor's parameters. id
        // and locationDescription throw on `!!` when absent, while sourceDescription may stay
        // null.
        return CreateLocationMutation.CreatedLocation(id!!, locationDescription!!, sourceDescription)
    }
}
