/*
 * Writes a publication package selection as GraphQL input JSON for Apollo. The id is always
 * written and upgrades only when present. Reading throws, because the type is used only as input.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.schema.PublicationPackageSelection

object ItemUpgradesInputAdapter : Adapter<PublicationPackageSelection> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PublicationPackageSelection {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PublicationPackageSelection,
    ) {
        writer.name("id")
        // AnyAdapter writes id according to its runtime value rather than as a fixed scalar type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        val upgrades = value.upgrades
        // Optional.Absent leaves the key out entirely. Present(null) writes "upgrades": null,
        // which the nullable() wrapper allows.
        if (upgrades is Optional.Present) {
            writer.name("upgrades")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, upgrades)
        }
    }
}
