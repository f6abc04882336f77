/*
 * Describes the response shape of the paginated sellerListingItems query as Apollo compiled
 * selections, from the item fragment up to the connection root. The root field passes four
 * operation variables through as arguments, and each edge's node is matched by __typename against
 * a shared listing fragment. Lists are declared before the lists that nest them, because object
 * properties initialise in declaration order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.OfferFragmentSets
import app.graphql.fields.PageInfoFields
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod
import app.schema.IntType
import app.schema.ListingItemV2Type
import app.schema.PageInfoType
import app.schema.SellerListingConnection
import app.schema.SellerListingEdge
import app.schema.StringType

// Compiled selection sets for the sellerListingItems query.
object SellerListingSelections {
    /**
     * The fragment's type condition ListingItemV2 lists ListingAdvert and ListingItem as possible
     * types. A node whose __typename is either one gets the shared OfferFragmentSets fields; any
     * other typename yields __typename only.
     */
    @JvmField
    val listingItemSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ListingItemV2", listOf(*arrayOf("ListingAdvert", "ListingItem"))).selections(OfferFragmentSets.listingItemSelections).build()
    ))

    /**
     * node and cursor are both nullable, so an edge can arrive with no item or no cursor.
     */
    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("node", ListingItemV2Type.type).selections(listingItemSelections).build(),
        CompiledField.Builder("cursor", StringType.descriptor).build()
    ))

    /**
     * Page info is read through a PageInfo fragment, so the shared PageInfoFields apply when
     * __typename is PageInfo.
     */
    @JvmField
    val pageInfoSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoFields.pageInfoSelections).build()
    ))

    /**
     * Connection fields: edges is a nullable list of nullable edges, pageInfo and totalCount are
     * non-null, and sortingMethod is a nullable enum.
     */
    @JvmField
    val sellerListingConnectionSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("edges", SellerListingEdge.type.list()).selections(edgeSelections).build(),
        CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("sortingMethod", SortingMethod.type).build(),
        CompiledField.Builder("totalCount", IntType.descriptor.notNull()).build()
    ))

    /**
     * Root field, itself nullable. Its after, first, sellerLogin and sortingMethod arguments are
     * all CompiledVariable references, so each takes the operation variable of the same name when
     * arguments are resolved.
     */
    @JvmField
    val sellerListingItemsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("sellerListingItems", SellerListingConnection.type).arguments(listOf(*arrayOf(
                CompiledArgument(
                    "after",
                    CompiledVariable("after")
                ),
                CompiledArgument(
                    "first",
                    CompiledVariable("first")
                ),
                CompiledArgument(
                    "sellerLogin",
                    CompiledVariable("sellerLogin")
                ),
                CompiledArgument(
                    "sortingMethod",
                    CompiledVariable("sortingMethod")
                )
            ))).selections(sellerListingConnectionSelections).build()
    )
}
