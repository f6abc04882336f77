/*
 * Writes the variables of ListingItemsQuery, imported here as SearchOfferListingsQuery, as JSON
 * fields. Optional variables are emitted only when they are Optional.Present. An Absent value
 * leaves the field out entirely, while Present(null) writes an explicit null. listingFilters has
 * no such check and is always written as a nested object. fromJson does not read variables back;
 * it throws IllegalStateException through error.
 */
package app.graphql.adapters2

import app.graphql.adapters.LocationInputAdapter
import app.graphql.adapters.SearchFiltersAdapter
import app.graphql.adapters.SortingMethodAdapter
import app.graphql2.ListingItemsQuery as SearchOfferListingsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object SearchVariablesAdapter : Adapter<SearchOfferListingsQuery> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SearchOfferListingsQuery {
    error("wat")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchOfferListingsQuery,
  ) {
    // For example, first = Optional.Present(20) writes "first": 20, while Optional.Absent writes
    // nothing. present() unwraps the Present value so that NullableIntAdapter sees the Int or null
    // inside.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // ObjectAdapter wraps the fields that LocationInputAdapter writes in object braces.
      // nullable() allows a null location.
      ObjectAdapter(LocationInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.sortingMethod is Optional.Present) {
      writer.name("sortingMethod")
      SortingMethodAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sortingMethod)
    }
    writer.name("listingFilters")
    // SearchFiltersAdapter writes only fields, so these calls supply the object braces around
    // them.
    writer.beginObject()
    SearchFiltersAdapter.toJson(writer, customScalarAdapters, value.listingFilters)
    writer.endObject()
    if (value.listingUrl is Optional.Present) {
      writer.name("listingUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listingUrl)
    }
  }
}
