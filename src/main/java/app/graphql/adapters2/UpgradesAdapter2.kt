/*
 * Maps a publication package: a required id of any JSON type and an optional list of upgrade names
 * whose entries may be null.
 */
package app.graphql.adapters2

import app.graphql2.OfferFormSimilarOfferDataQuery.PublicationPackage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

val UpgradesAdapter2 = object : Adapter<PublicationPackage> {
    val responseNames = listOf("id", "upgrades")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationPackage) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("upgrades")
        // Read the wrappers from the outside in. The outer nullable() lets the whole list be null,
        // list() handles the array, and the inner nullable() lets single entries be null.
        StringAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.upgrades)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PublicationPackage {
        var id: Any? = null
        var upgrades: List<String?>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // For example, "upgrades": null gives null, and ["a", null] gives a two-entry list
                // whose second entry is null.
                1 -> upgrades = StringAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required. A missing id makes `!!` throw NullPointerException, while a missing
        // upgrades field just stays null.
        return PublicationPackage(
            id = id!!,
            upgrades = upgrades
        )
    }
}
