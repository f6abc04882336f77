/*
 * Describes the response shape of the paginated sellerOrders query as Apollo compiled selections.
 * The result is a nullable connection with a total count, page info, and edges whose nodes are
 * orders resolved by __typename. The root field forwards the after and first variables, and each
 * list is declared after the lists it nests.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.OrderFields
import app.graphql.fields.PageInfoFields
import app.schema.IntType
import app.schema.OrderType
import app.schema.PageInfoType
import app.schema.SellerOrdersConnection
import app.schema.SellerOrdersEdge
import app.schema.StringType

// Compiled selection sets for the sellerOrders query.
object SellerOrdersSelections {
    /**
     * Page info taken through a PageInfo fragment carrying the shared PageInfoFields; it applies
     * only when __typename is PageInfo.
     */
    @JvmField
    val pageInfoSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoFields.pageInfoSelections).build()
    ))

    /**
     * Order fragment with a single possible type; a node whose __typename is Order gets
     * OrderFields.orderSelections.
     */
    @JvmField
    val orderSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Order", listOf("Order")).selections(OrderFields.orderSelections).build()
    ))

    /**
     * Both node and cursor are nullable per edge.
     */
    @JvmField
    val edgeSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("node", OrderType.type).selections(orderSelections).build(),
        CompiledField.Builder("cursor", StringType.descriptor).build()
    ))

    /**
     * totalCount and pageInfo are non-null, while edges, each edge in it, and each edge's node may
     * be null.
     */
    @JvmField
    val sellerOrdersConnectionSelections: List<CompiledSelection> = listOf(*arrayOf(
        CompiledField.Builder("totalCount", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("edges", SellerOrdersEdge.type.list()).selections(edgeSelections).build()
    ))

    /**
     * Root field with after and first read from the operation variables of those names. Unlike the
     * listing query, it takes no seller or sorting argument.
     */
    @JvmField
    val sellerOrdersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("sellerOrders", SellerOrdersConnection.type).arguments(listOf(*arrayOf(
                CompiledArgument(
                    "after",
                    CompiledVariable("after")
                ),
                CompiledArgument(
                    "first",
                    CompiledVariable("first")
                )
            ))).selections(sellerOrdersConnectionSelections).build()
    )
}
