/*
 * Builds the selection tree of the paged listing items query. Its listingItemsV2 root field takes
 * six operation variables and returns item edges with cursors, page info, listing params, the
 * active category, a phrase suggestion, the sorting method, a total count, and the available
 * conditions and radiuses. Several branches select __typename and then a single fragment whose
 * fields come from shared field objects, so those shapes are defined once and reused across
 * queries. Lists are declared leaf first because object properties initialize top to bottom.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.CategoryFields
import app.graphql.fields.IdTitleFields
import app.graphql.fields.ListingCityFields
import app.graphql.fields.OfferFragmentSets
import app.graphql.fields.PageInfoFields
import app.schema.BooleanScalar
import app.schema.EdgeType
import app.schema.IntType
import app.schema.ListingCategory
import app.schema.ListingItem
import app.schema.ListingItemsV2Type
import app.schema.ListingParamsType
import app.schema.OfferConditionV2
import app.schema.PageInfoType
import app.schema.PhraseSuggestionType
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

/** Selection sets of the paged listing items query. */
object ListingSearchSelections {
    /**
     * The fragment's type condition names two types, ListingAdvert and ListingItem. Nodes of
     * either concrete type get the full shared item selection, while a node of any other type
     * yields only its __typename.
     */
    val listingItemSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ListingItemV2", listOf("ListingAdvert", "ListingItem")).selections(OfferFragmentSets.listingItemSelections).build()
    )

    /**
     * Both node and cursor are nullable, so an edge may arrive without an item or without a
     * cursor.
     */
    val edgeSelections = listOf(
        CompiledField.Builder("node", ListingItem.descriptor).selections(listingItemSelections).build(),
        CompiledField.Builder("cursor", StringType.descriptor).build()
    )

    /**
     * The PageInfo fragment's condition is its own type, so with a matching typename every field
     * comes from PageInfoFields.pageInfoSelections.
     */
    val pageInfoSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoFields.pageInfoSelections).build()
    )

    val listingParamsSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ListingParams", listOf("ListingParams")).selections(ListingCityFields.listingCityFieldSelections).build()
    )

    val activeCategorySelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ListingCategory", listOf("ListingCategory")).selections(CategoryFields.categorySelections).build()
    )

    val phraseSuggestionSelections = listOf(
        CompiledField.Builder("value", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("shouldRedirect", BooleanScalar.type.notNull()).build()
    )

    val offerConditionSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("OfferConditionV2", listOf("OfferConditionV2")).selections(IdTitleFields.idTitleSelections).build()
    )

    /**
     * The nullability differs per field. pageInfo and totalCount are required. availableConditions
     * is a nullable list of non-null items. availableRadiuses is a non-null list of non-null ints.
     * sortingMethod is a leaf with no sub-selection, and the rest are nullable objects.
     */
    val listingItemsV2Selections = listOf(
        CompiledField.Builder("edges", EdgeType.type.list()).selections(edgeSelections).build(),
        CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("listingParams", ListingParamsType.type).selections(listingParamsSelections).build(),
        CompiledField.Builder("activeCategory", ListingCategory.descriptor).selections(activeCategorySelections).build(),
        CompiledField.Builder("phraseSuggestion", PhraseSuggestionType.type).selections(phraseSuggestionSelections).build(),
        CompiledField.Builder("sortingMethod", SortingMethod.type).build(),
        CompiledField.Builder("totalCount", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("availableConditions", OfferConditionV2.type.notNull().list()).selections(offerConditionSelections).build(),
        CompiledField.Builder("availableRadiuses", IntType.descriptor.notNull().list().notNull()).build()
    )

    /**
     * Every argument reads the variable of the same name except filters, which reads
     * listingFilters. Renaming a variable in the operation means changing it here too. The root
     * field is nullable.
     */
    val rootSelections = listOf(
        CompiledField.Builder("listingItemsV2", ListingItemsV2Type.type).arguments(listOf(
                CompiledArgument("after", CompiledVariable("after")),
                CompiledArgument("filters", CompiledVariable("listingFilters")),
                CompiledArgument("first", CompiledVariable("first")),
                CompiledArgument("listingUrl", CompiledVariable("listingUrl")),
                CompiledArgument("location", CompiledVariable("location")),
                CompiledArgument("sortingMethod", CompiledVariable("sortingMethod"))
            )).selections(listingItemsV2Selections).build()
    )
}
