/*
 * Writes HomepageListingQuery's variables first, after and location as JSON and refuses to read
 * them back. Each variable is an Optional. Only Present values are written, so an Absent variable
 * leaves its name out of the output, while Present(null) writes an explicit null.
 */
package app.graphql.adapters2

import app.graphql.adapters.LocationInputAdapter
import app.graphql2.HomepageListingQuery
import app.schema.PointInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object ListingsVariablesAdapter : Adapter<HomepageListingQuery> {

    /**
     * Variables only go out to the server, so any attempt to parse them fails with
     * IllegalStateException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomepageListingQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomepageListingQuery
    ) {
        // For example, first = Optional.Present(20) writes "first": 20, and Optional.Absent writes
        // nothing for first.
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.optional().toJson(
                writer, customScalarAdapters,
                value.first as Optional.Present<Int?>
            )
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            // The cast matches the is check above; optional() unwraps Present before
            // NullableStringAdapter writes the string or null.
            NullableStringAdapter.optional().toJson(
                writer, customScalarAdapters,
                value.after as Optional.Present<String?>
            )
        }

        if (value.location is Optional.Present) {
            writer.name("location")
            // obj() writes the PointInput as a nested object through LocationInputAdapter, and
            // nullable() turns Present(null) into JSON null.
            LocationInputAdapter.obj().nullable().optional().toJson(
                writer,
                customScalarAdapters,
                value.location as Optional.Present<PointInput?>
            )
        }
    }
}
