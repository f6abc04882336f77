/*
 * Converts an OfferDataQuery.PublicationPackage, which holds a required id of any JSON type and an
 * optional list of upgrade names.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object UpgradesAdapter : Adapter<OfferDataQuery.PublicationPackage> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "upgrades"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDataQuery.PublicationPackage) {
    writer.name("id")
    // id goes through the non-null AnyAdapter, which matches its required status in fromJson.
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("upgrades")
    (StringAdapter.list().nullable()).toJson(writer, customScalarAdapters, value.upgrades)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDataQuery.PublicationPackage {
var id: Any? = null
    var upgrades: List<String>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null as a whole, but its elements go through the non-nullable
        // StringAdapter, so each one is read as a string.
        1 -> upgrades = (StringAdapter.list().nullable()).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id throws through !!. A missing upgrades key leaves the list null, which differs
    // from an empty array, which gives an empty list.
    return OfferDataQuery.PublicationPackage(
        id = id!!,
        upgrades = upgrades
      )
  }
}
