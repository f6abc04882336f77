/*
 * Builds a category entry of the listing-categories query in two passes over one JSON object. The
 * first pass reads the __typename field, and the second, after a rewind, reads the fields that
 * ListingCategoryAdapter takes from the same object. toJson mirrors this by writing __typename and
 * letting that adapter append its fields without starting a new object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ListingCategoryAdapter
import app.graphql2.ListingCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferFragmentAdapter : Adapter<ListingCategoriesQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingCategoriesQuery.Category {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // Because of the rewind, this reads from the object's first field, not from where the
        // __typename loop stopped.
        val listingCategory = ListingCategoryAdapter.fromJson(reader, customScalarAdapters)
        return ListingCategoriesQuery.Category(
            __typename = __typename!!,
            listingCategory = listingCategory
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingCategoriesQuery.Category) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListingCategoryAdapter.toJson(writer, customScalarAdapters, value.listingCategory)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
