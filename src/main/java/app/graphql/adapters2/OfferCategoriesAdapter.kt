/*
 * Reads and writes ListingCategoriesQuery.ListingCategories, which holds an optional offer count,
 * an optional active category and a required list of categories. The active category is delegated
 * to OfferRefAdapter and each category to OfferFragmentAdapter. Both nested adapters are wrapped
 * with obj(true), so each nested value is read as a whole object, buffered before the inner
 * adapter parses it.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.ListingCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferCategoriesAdapter : Adapter<ListingCategoriesQuery.ListingCategories> {
    private val FIELD_NAMES = listOf("offerCount", "activeCategory", "categories")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ListingCategoriesQuery.ListingCategories {
        var offerCount: Int? = null
        var activeCategory: ListingCategoriesQuery.ActiveCategory? = null
        var categories: List<ListingCategoriesQuery.Category>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> offerCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() accepts a JSON null for activeCategory, and a missing key leaves it
                // null as well.
                1 -> activeCategory = OfferRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // list() reads a JSON array with one category object per element, so an empty
                // array gives an empty list. categories has no nullable wrapper, and a missing key
                // fails at the !! below.
                2 -> categories = OfferFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return ListingCategoriesQuery.ListingCategories(
                    offerCount = offerCount,
                    activeCategory = activeCategory,
                    categories = categories!!
                )
            }
        }
    }

    /**
     * offerCount and activeCategory are written even when null, as explicit JSON nulls, so the
     * output always has all three keys.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingCategoriesQuery.ListingCategories,
    ) {
        writer.name("offerCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.offerCount)

        writer.name("activeCategory")
        OfferRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeCategory)

        writer.name("categories")
        OfferFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.categories)
    }
}
