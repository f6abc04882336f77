package app.graphql.selections

import app.graphql.fields.CategoryFields
import app.graphql.fields.IdTitleFields
import app.graphql.fields.ListingCityFields
import app.graphql.fields.OfferFragmentSets
import app.graphql.fields.PageInfoFields
import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.GraphqlVariableArgument
import app.graphql.model.InlineFragment
import app.schema.BooleanScalar
import app.schema.EdgeType
import app.schema.IntType
import app.schema.ListingCategory
import app.schema.ListingItemType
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
     * Every node reads "__typename". The fragment's fields apply only when that name is
     * "ListingAdvert" or "ListingItem". A node of any other type yields only its type name.
     */
    val listingItemSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "ListingItemV2",
            enclosingTypeNames = listOf("ListingAdvert", "ListingItem"),
            children = OfferFragmentSets.listingItemSelections
        )
    )

    /**
     * "cursor" is nullable. The root field takes an "after" variable for the next page.
     */
    val edgeSelections = listOf(
        CompiledField(
            name = "node",
            type = ListingItemType.descriptor,
            selections = listingItemSelections
        ),
        CompiledField("cursor", StringType.descriptor)
    )

    /**
     * "__typename" sits beside each fragment so the response can be matched to the fragment's type
     * condition. The same pairing is used for the params, category and condition blocks below.
     */
    val pageInfoSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "PageInfo",
            enclosingTypeNames = listOf("PageInfo"),
            children = PageInfoFields.pageInfoSelections
        )
    )

    val listingParamsSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "ListingParams",
            enclosingTypeNames = listOf("ListingParams"),
            children = ListingCityFields.listingCityFieldSelections
        )
    )

    val activeCategorySelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "ListingCategory",
            enclosingTypeNames = listOf("ListingCategory"),
            children = CategoryFields.categorySelections
        )
    )

    val phraseSuggestionSelections = listOf(
        CompiledField("value", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("shouldRedirect", GraphqlTypes.nonNull(BooleanScalar.type))
    )

    val offerConditionSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "OfferConditionV2",
            enclosingTypeNames = listOf("OfferConditionV2"),
            children = IdTitleFields.idTitleSelections
        )
    )

    /**
     * "pageInfo", "totalCount" and "availableRadiuses" are non-null, so they are always present.
     * "availableConditions" may be null as a whole, but its entries never are.
     */
    val listingItemsV2Selections = listOf(
        CompiledField(name = "edges", type = GraphqlTypes.list(EdgeType.descriptor), selections = edgeSelections),
        CompiledField(name = "pageInfo", type = GraphqlTypes.nonNull(PageInfoType.descriptor), selections = pageInfoSelections),
        CompiledField(name = "listingParams", type = ListingParamsType.descriptor, selections = listingParamsSelections),
        CompiledField(name = "activeCategory", type = ListingCategory.descriptor, selections = activeCategorySelections),
        CompiledField(
            name = "phraseSuggestion",
            type = PhraseSuggestionType.descriptor,
            selections = phraseSuggestionSelections
        ),
        CompiledField(name = "sortingMethod", type = SortingMethod.type),
        CompiledField(name = "totalCount", type = GraphqlTypes.nonNull(IntType.descriptor)),
        CompiledField(
            name = "availableConditions",
            type = GraphqlTypes.list(GraphqlTypes.nonNull(OfferConditionV2.type)),
            selections = offerConditionSelections
        ),
        CompiledField(name = "availableRadiuses", type = GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(IntType.descriptor))))
    )

    /**
     * Each argument name maps to a variable name. "filters" reads the "listingFilters" variable,
     * so variables must be supplied under the variable names, not the argument names.
     */
    val rootSelections = listOf(
        CompiledField(
            name = "listingItemsV2",
            type = ListingItemsV2Type.descriptor,
            arguments = listOf(
                Argument("after", GraphqlVariableArgument("after")),
                Argument("filters", GraphqlVariableArgument("listingFilters")),
                Argument("first", GraphqlVariableArgument("first")),
                Argument("listingUrl", GraphqlVariableArgument("listingUrl")),
                Argument("location", GraphqlVariableArgument("location")),
                Argument("sortingMethod", GraphqlVariableArgument("sortingMethod"))
            ),
            selections = listingItemsV2Selections
        )
    )
}
