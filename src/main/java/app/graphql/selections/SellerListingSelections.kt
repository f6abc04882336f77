package app.graphql.selections

import factories.ListFactory
import factories.NoDirectives
import app.graphql.fields.OfferFragmentSets
import app.graphql.fields.PageInfoFields
import graphql.Argument
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.GraphqlVariableArgument
import graphql.Selection
import ui.layout.ConditionalSelections
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod
import app.schema.IntType
import schema.ListingItemV2Type
import app.schema.PageInfoType
import schema.SellerListingConnection
import schema.SellerListingEdge
import app.schema.StringType
import utils.CollectionUtils
import wrappers.GraphqlTypeWrapper

// Compiled selection sets for the sellerListingItems query.
object SellerListingSelections {
    /**
     * Selections on each listing node. The conditional targets ListingItemV2 but lists
     * ListingAdvert and ListingItem as the concrete types, so one field set serves both.
     * __typename carries the concrete name that these are matched against.
     */
    @JvmField
    val listingItemSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            OfferFragmentSets.listingItemSelections,
            "selections",
            "ListingItemV2",
            ListFactory.fromArray(arrayOf("ListingAdvert", "ListingItem")),
            OfferFragmentSets.listingItemSelections
        )
    ))

    /**
     * Object properties initialize top to bottom, so this list must stay above
     * sellerListingConnectionSelections, which nests it.
     */
    @JvmField
    val edgeSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "node",
            ListingItemV2Type.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            listingItemSelections
        ),
        CompiledField(
            "cursor",
            StringType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    @JvmField
    val pageInfoSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            PageInfoFields.pageInfoSelections,
            "selections",
            "PageInfo",
            CollectionUtils.singletonList("PageInfo"),
            PageInfoFields.pageInfoSelections
        )
    ))

    /**
     * Connection fields. edges is a nullable list, and each node and cursor may also be null. Only
     * pageInfo and totalCount are non-null. sortingMethod is returned alongside the results.
     */
    @JvmField
    val sellerListingConnectionSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "edges",
            GraphqlTypes.list(SellerListingEdge.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            edgeSelections
        ),
        CompiledField(
            "pageInfo",
            GraphqlTypes.nonNull(PageInfoType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            pageInfoSelections
        ),
        CompiledField(
            "sortingMethod",
            SortingMethod.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        CompiledField(
            "totalCount",
            GraphqlTypes.nonNull(IntType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        )
    ))

    /**
     * Root field. first, sellerLogin and sortingMethod bind to operation variables of the same
     * names, so renaming one here means renaming the variable too. after is built through
     * GraphqlTypeWrapper.variableArgument instead. The connection itself is nullable.
     */
    @JvmField
    val sellerListingItemsSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "sellerListingItems",
            SellerListingConnection.type,
            null,
            NoDirectives.INSTANCE,
            ListFactory.fromArray(arrayOf(
                Argument(
                    "after",
                    GraphqlTypeWrapper.variableArgument(
                        SellerListingConnection.type,
                        "type",
                        "after"
                    )
                ),
                Argument(
                    "first",
                    GraphqlVariableArgument("first")
                ),
                Argument(
                    "sellerLogin",
                    GraphqlVariableArgument("sellerLogin")
                ),
                Argument(
                    "sortingMethod",
                    GraphqlVariableArgument("sortingMethod")
                )
            )),
            sellerListingConnectionSelections
        )
    )
}
