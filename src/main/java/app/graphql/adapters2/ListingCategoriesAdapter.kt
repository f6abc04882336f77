/*
 * Reads and writes the top-level data of the listing categories query. Its single required field,
 * listingCategories, is handled by OfferCategoriesAdapter.
 */
package app.graphql.adapters2

import app.graphql2.ListingCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ListingCategoriesAdapter : Adapter<ListingCategoriesQuery.Data> {
    val RESPONSE_NAMES = listOf("listingCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingCategoriesQuery.Data {
        // This local holds the parsed ListingCategories value, not an adapter.
        var _OfferCategoriesAdapter: ListingCategoriesQuery.ListingCategories? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is not wrapped in nullable, so a JSON null here fails while reading
                // instead of producing null.
                0 -> _OfferCategoriesAdapter = OfferCategoriesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the listingCategories key is absent, the !! throws NullPointerException.
        return ListingCategoriesQuery.Data(
            listingCategories = _OfferCategoriesAdapter!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingCategoriesQuery.Data) {
        writer.name("listingCategories")
        OfferCategoriesAdapter.obj().toJson(writer, customScalarAdapters, value.listingCategories)
    }
}
