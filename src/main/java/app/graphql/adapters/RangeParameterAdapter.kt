/*
 * Writes one ListingParameterSelection into the current JSON object. SearchFiltersAdapter uses it,
 * wrapped in obj() and list(), for its parameters list. Only id is mandatory; from, to and values
 * appear only when Present. Reading throws IllegalStateException.
 */
package app.graphql.adapters

import app.schema.ListingParameterSelection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object RangeParameterAdapter : Adapter<ListingParameterSelection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParameterSelection {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingParameterSelection,
    ) {
        // from and to are independent optional doubles, and nothing here checks that from is below
        // to or that either one is set. Example: from = Present(10.0), to = Absent and values =
        // Absent give {"from":10.0,"id":...}.
        if (value.from is Optional.Present) {
            writer.name("from")
            NullableDoubleAdapter.present()
                .toJson(writer, customScalarAdapters, value.from)
        }
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        if (value.to is Optional.Present) {
            writer.name("to")
            NullableDoubleAdapter.present()
                .toJson(writer, customScalarAdapters, value.to)
        }
        // values is a list of non-null strings; Present(null) still writes "values":null through
        // nullable().
        if (value.values is Optional.Present) {
            writer.name("values")
            StringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.values)
        }
    }
}
