/*
 * Maps the paged homepage listing between JSON and its model. It holds a nullable array of
 * nullable edges, read by EdgeAdapter7, and a required page info object, read by ItemAdapter.
 */
package app.graphql.adapters2

import app.graphql2.HomepageListingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ConnectionAdapter3 : Adapter<HomepageListingQuery.HomepageListingItems> {
  val RESPONSE_NAMES = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomepageListingQuery.HomepageListingItems {
    var edges: List<HomepageListingQuery.Edge?>? = null
    var pageInfo: HomepageListingQuery.PageInfo? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrapper order matters: obj reads each edge object, the inner nullable allows null
        // entries, list reads the array, and the outer nullable allows the whole field to be null.
        0 -> edges = EdgeAdapter7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

        // obj(true) uses the buffered object wrapper for pageInfo.
        1 -> pageInfo = ItemAdapter.obj(true).fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // A missing pageInfo makes the !! throw, while a missing edges field just yields null.
    return HomepageListingQuery.HomepageListingItems(
        edges = edges,
        pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HomepageListingQuery.HomepageListingItems
  ) {
    writer.name("edges")
    EdgeAdapter7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    ItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
