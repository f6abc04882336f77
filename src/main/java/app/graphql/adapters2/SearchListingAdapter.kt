/*
 * Converts the ListingItemsV2 search result of ListingItemsQuery between JSON and its model,
 * delegating each nested object, list and enum to its own adapter. Every field goes through the
 * same wrapper chain on read and on write, buffered flag included, so changing a field's adapter
 * means changing it in both fromJson and toJson. Nested object adapters such as
 * ListingParamsRefAdapter read with the reader already inside their object, and ObjectAdapter
 * supplies the braces.
 */
package app.graphql.adapters2

import app.graphql.adapters2.SponsorTypenameAdapter as PageInfoRefAdapter
import app.graphql.adapters2.TypedRefAdapter as ActiveCategoryAdapter
import app.graphql.adapters2.RedirectResultAdapter as PhraseSuggestionAdapter

import app.graphql.adapters.SortingMethodAdapter
import app.graphql2.ListingItemsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

object SearchListingAdapter : Adapter<ListingItemsQuery.ListingItemsV2> {
   /**
    * selectName returns the position in this list, which the when branches in fromJson match by
    * number; adding a name means adding a branch with its index.
    */
   val RESPONSE_NAMES = listOf(
       "edges",
       "pageInfo",
       "listingParams",
       "activeCategory",
       "phraseSuggestion",
       "sortingMethod",
       "totalCount",
       "availableConditions",
       "availableRadiuses",
   )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItemsQuery.ListingItemsV2 {
        // The locals stay loosely typed as lists of Any and are cast to their element types only
        // when the result is built.
        var edges: List<Any>? = null
        var pageInfo: ListingItemsQuery.PageInfo? = null
        var listingParams: ListingItemsQuery.ListingParams? = null
        var activeCategory: ListingItemsQuery.ActiveCategory? = null
        var phraseSuggestion: ListingItemsQuery.PhraseSuggestion? = null
        var sortingMethod: SortingMethod? = null
        var totalCount: Int? = null
        var availableConditions: List<Any>? = null
        var availableRadiuses: ArrayList<Any>? = null

        while(true) {
           when (reader.selectName(RESPONSE_NAMES)) {
              // edges is a nullable array whose entries may also be null, each entry a
              // non-buffered object read by EdgeAdapter2.
              0 -> edges =
                  ObjectAdapter(EdgeAdapter2, false).nullable().list().nullable()
                      .fromJson(reader, customScalarAdapters) as List<Any>?
              1 -> pageInfo =
                  ObjectAdapter(PageInfoRefAdapter, true).fromJson(
                      reader,
                      customScalarAdapters
                  ) as ListingItemsQuery.PageInfo
              // buffered = true lets ListingParamsRefAdapter rewind and read this object a second
              // time.
              2 -> listingParams =
                  ObjectAdapter(ListingParamsRefAdapter, true).nullable().fromJson(
                      reader,
                      customScalarAdapters
                  ) as ListingItemsQuery.ListingParams?
              3 -> activeCategory =
                  ObjectAdapter(ActiveCategoryAdapter, true).nullable().fromJson(
                      reader,
                      customScalarAdapters
                  ) as ListingItemsQuery.ActiveCategory?
              4 -> phraseSuggestion =
                  ObjectAdapter(PhraseSuggestionAdapter, false).nullable().fromJson(
                      reader,
                      customScalarAdapters
                  ) as ListingItemsQuery.PhraseSuggestion?
              5 -> sortingMethod =
                  SortingMethodAdapter.nullable().fromJson(reader, customScalarAdapters) as SortingMethod?
              6 -> totalCount =
                  IntAdapter.fromJson(reader, customScalarAdapters) as Int
              // availableConditions may itself be null, but its entries may not; each entry is
              // buffered before AvailableConditionAdapter reads it.
              7 -> availableConditions =
                  ObjectAdapter(AvailableConditionAdapter, true).list().nullable().fromJson(
                      reader,
                      customScalarAdapters
                  ) as List<Any>?
              8 -> availableRadiuses =
                  IntAdapter.list().fromJson(reader, customScalarAdapters) as ArrayList<Any>?
              else -> break
           }
        }

        // pageInfo, totalCount and availableRadiuses are required: a missing key leaves the local
        // null, and its !! throws. For input holding only pageInfo, totalCount 12 and
        // availableRadiuses [5,10], every other field comes out null.
        return ListingItemsQuery.ListingItemsV2(
           edges as List<ListingItemsQuery.Edge?>?,
           pageInfo!!,
           listingParams,
           activeCategory,
           phraseSuggestion,
           sortingMethod,
           totalCount!!,
           availableConditions as List<ListingItemsQuery.AvailableCondition>?,
           availableRadiuses!! as List<Int>
        )
     }

     /**
      * Writes all nine keys in RESPONSE_NAMES order, with null values written as JSON null where
      * the adapter is nullable. It uses the same adapter chains as fromJson, so the output reads
      * back through this adapter.
      */
     override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItemsQuery.ListingItemsV2) {
        writer.name("edges")
        ObjectAdapter(EdgeAdapter2, false).nullable().list().nullable()
           .toJson(writer, customScalarAdapters, value.edges)

        writer.name("pageInfo")
        ObjectAdapter(PageInfoRefAdapter, true)
           .toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("listingParams")
        ObjectAdapter(ListingParamsRefAdapter, true).nullable()
           .toJson(writer, customScalarAdapters, value.listingParams)

        writer.name("activeCategory")
        ObjectAdapter(ActiveCategoryAdapter, true).nullable()
           .toJson(writer, customScalarAdapters, value.activeCategory)

        writer.name("phraseSuggestion")
        ObjectAdapter(PhraseSuggestionAdapter, false).nullable()
           .toJson(writer, customScalarAdapters, value.phraseSuggestion)
        writer.name("sortingMethod")
        SortingMethodAdapter.nullable().toJson(writer, customScalarAdapters, value.sortingMethod)

        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("availableConditions")
        ObjectAdapter(AvailableConditionAdapter, true).list().nullable()
           .toJson(writer, customScalarAdapters, value.availableConditions)
        writer.name("availableRadiuses")
        // availableRadiuses is written as a plain array of ints with no null wrapper, matching its
        // required status on read.
        IntAdapter.list()
           .toJson(writer, customScalarAdapters, value.availableRadiuses)
     }
  }
