/*
 * Reads and writes the category object of OfferSummaryQuery: an id of any scalar kind, an optional
 * icon URL, a list of breadcrumb strings and a name. fromJson collects the fields in whatever
 * order they arrive and then checks that each required one was seen. toJson emits them in
 * RESPONSE_NAMES order, without the enclosing object braces.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object CategoryAdapter : Adapter<OfferSummaryQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.Category {
        var id: Any? = null
        var iconUrl: String? = null
        var breadcrumbs: List<String>? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                // iconUrl uses the nullable adapter and is passed on without !!, so both a JSON
                // null and a missing key leave it null.
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each breadcrumb must be a non-null string. An empty array gives an empty list,
                // which still passes the !! check below.
                2 -> breadcrumbs = StringAdapter.list().fromJson(reader, customScalarAdapters)
                3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id, breadcrumbs or name throws NullPointerException here.
        return OfferSummaryQuery.Category(
            id = id!!,
            iconUrl = iconUrl,
            breadcrumbs = breadcrumbs!!,
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.Category) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("breadcrumbs")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.breadcrumbs)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "iconUrl", "breadcrumbs", "name")
}
