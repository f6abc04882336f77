/*
 * Parses and writes a page of archival offers: a required total count, an optional list of edges
 * and a required pageInfo object. Each field goes to the adapter picked by its index in
 * RESPONSE_NAMES, and toJson writes the same three names in the same order.
 */
package app.graphql.adapters2

import app.graphql2.ArchivalOffersQuery.ArchivalOfferItems
import app.graphql2.ArchivalOffersQuery.Edge
import app.graphql2.ArchivalOffersQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PageConnectionAdapter : Adapter<ArchivalOfferItems> {
   /**
    * Each position is the branch number in fromJson's when, so reordering the list without
    * changing the branches would send values to the wrong field.
    */
   val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivalOfferItems {
      var totalCount: Int? = null
      var edges: List<Edge?>? = null
      var pageInfo: PageInfo? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
            // Read from the outside in: the edges list itself may be null, any element in it may
            // be null, and obj() opens each edge object around EdgeAdapter.
            1 -> edges = EdgeAdapter.obj().nullable().list().nullable()
               .fromJson(reader, customScalarAdapters)

            // The true flag makes obj() buffer the pageInfo object before
            // TypenameFragmentWrapperAdapter reads it.
            2 -> pageInfo = TypenameFragmentWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // A missing totalCount or pageInfo throws here; a missing edges field is accepted as null.
      return ArchivalOfferItems(
         totalCount = totalCount!!,
         edges = edges,
         pageInfo = pageInfo!!
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivalOfferItems) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")

      EdgeAdapter.obj().nullable().list().nullable()
         .toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      TypenameFragmentWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
   }
}
