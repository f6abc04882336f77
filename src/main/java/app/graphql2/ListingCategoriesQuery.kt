/*
 * Defines the listing categories query. The filters go out as one optional input object, and the
 * response holds an optional total, an optional active category and the category list, with both
 * category slots read through the same ListingCategory fragment. The variable is named
 * $listingFilters, while the field's argument is named filters.
 */
package app.graphql2

import app.graphql.adapters.SearchFiltersAdapter
import app.graphql.adapters2.ListingCategoriesAdapter
import app.graphql.adapters3.ListingCategory
import app.graphql.selections.ListingCategoriesSelections
import app.schema.ListingFilters
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Categories of the current listing search with their offer counts, and the category the filters
 * point at. Read by CategoriesRepositoryImpl, parsed by ListingCategoriesAdapter.
 */
data class ListingCategoriesQuery(
    val listingFilters: Optional<ListingFilters?>,
) : Query<ListingCategoriesQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(ListingCategoriesSelections.rootSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ListingCategoriesAdapter, false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "ListingCategories"

    /**
     * There are three cases. Absent writes nothing, Present(null) writes listingFilters: null, and
     * Present(filters) writes listingFilters followed by an object whose members
     * SearchFiltersAdapter writes between beginObject and endObject.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (listingFilters is Optional.Present) {
            writer.name("listingFilters")
            // Copied to a local so that the null check below narrows it to non-null for the
            // adapter call.
            val filters = listingFilters.value
            if (filters == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                SearchFiltersAdapter.toJson(writer, customScalarAdapters, filters)
                writer.endObject()
            }
        }
    }

    data class Data(val listingCategories: ListingCategories) : Query.Data

    /**
     * offerCount and activeCategory may be null, while categories is a non-null list.
     */
    data class ListingCategories(
        val offerCount: Int?,
        val activeCategory: ActiveCategory?,
        val categories: List<Category>,
    )

    /**
     * ActiveCategory and Category have the same shape because the document spreads ListingCategory
     * into both. That fragment in turn spreads ListingOfferConditions into offerConditionsV2.
     */
    data class ActiveCategory(val __typename: String, val listingCategory: ListingCategory)

    data class Category(val __typename: String, val listingCategory: ListingCategory)

    companion object {
        const val OPERATION_ID: String = "8e31c253470722e5095eb8c3e10c260b47e782868dc5cadd1e6028821f497721"

        const val OPERATION_DOCUMENT: String =
            "query ListingCategories(\$listingFilters: ListingFilters) { listingCategories(filters: \$listingFilters) { offerCount activeCategory { __typename ...ListingCategory } categories { __typename ...ListingCategory } } }  fragment ListingOfferConditions on OfferConditionV2 { id title }  fragment ListingCategory on ListingCategory { iconUrl id isLeaf name offerConditionsV2 { __typename ...ListingOfferConditions } offerCount offerTypes parent { id name } treeLevel canShowSmartDeliveryFilter }"
    }
}
