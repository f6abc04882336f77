/*
 * Reads and writes the active category of the listing-categories query, which has the same shape
 * as a category entry: __typename plus the listing-category fragment, both taken from one JSON
 * object. fromJson reads __typename, rewinds, and hands the whole object to
 * ListingCategoryAdapter. toJson writes __typename and then the fragment's fields into the same
 * open object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ListingCategoryAdapter
import app.graphql2.ListingCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferRefAdapter : Adapter<ListingCategoriesQuery.ActiveCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingCategoriesQuery.ActiveCategory {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // After the rewind, this pass starts again at the object's first field, so it does not
        // depend on where the __typename loop stopped.
        val listingCategory = ListingCategoryAdapter.fromJson(reader, customScalarAdapters)
        return ListingCategoriesQuery.ActiveCategory(
            __typename = __typename!!,
            listingCategory = listingCategory
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingCategoriesQuery.ActiveCategory) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListingCategoryAdapter.toJson(writer, customScalarAdapters, value.listingCategory)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
