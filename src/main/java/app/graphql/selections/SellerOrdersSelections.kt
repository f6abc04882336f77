package app.graphql.selections

import factories.ListFactory
import factories.NoDirectives
import app.graphql.fields.OrderFields
import app.graphql.fields.PageInfoFields
import graphql.Argument
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.GraphqlVariableArgument
import graphql.Selection
import ui.layout.ConditionalSelections
import app.schema.IntType
import schema.OrderType
import app.schema.PageInfoType
import schema.SellerOrdersConnection
import schema.SellerOrdersEdge
import app.schema.StringType
import utils.CollectionUtils
import wrappers.GraphqlTypeWrapper

// Compiled selection sets for the sellerOrders query.
object SellerOrdersSelections {
    /**
     * Same shape as SellerListingSelections.pageInfoSelections, kept as its own instance so each
     * query can change independently.
     */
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
     * Order nodes take __typename plus OrderFields.orderSelections under the Order type condition.
     * SellingDataSelections.orderSelections holds the same pair as a separate list.
     */
    @JvmField
    val orderSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "__typename",
            GraphqlTypes.nonNull(StringType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
        ),
        ConditionalSelections.conditional(
            OrderFields.orderSelections,
            "selections",
            "Order",
            CollectionUtils.singletonList("Order"),
            OrderFields.orderSelections
        )
    ))

    @JvmField
    val edgeSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "node",
            OrderType.type,
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            orderSelections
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

    /**
     * totalCount and pageInfo are non-null, while edges is a nullable list. GraphQL returns the
     * fields in this order, which differs from the listing connection.
     */
    @JvmField
    val sellerOrdersConnectionSelections: List<Selection> = ListFactory.fromArray(arrayOf(
        CompiledField(
            "totalCount",
            GraphqlTypes.nonNull(IntType.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE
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
            "edges",
            GraphqlTypes.list(SellerOrdersEdge.type),
            null,
            NoDirectives.INSTANCE,
            NoDirectives.INSTANCE,
            edgeSelections
        )
    ))

    /**
     * Root field. Unlike sellerListingItems, it passes only after and first, with no seller login
     * or sorting argument. first binds to an operation variable of that name, and the connection
     * is nullable.
     */
    @JvmField
    val sellerOrdersSelections: List<Selection> = CollectionUtils.singletonList(
        CompiledField(
            "sellerOrders",
            SellerOrdersConnection.type,
            null,
            NoDirectives.INSTANCE,
            ListFactory.fromArray(arrayOf(
                Argument(
                    "after",
                    GraphqlTypeWrapper.variableArgument(
                        SellerOrdersConnection.type,
                        "type",
                        "after"
                    )
                ),
                Argument(
                    "first",
                    GraphqlVariableArgument("first")
                )
            )),
            sellerOrdersConnectionSelections
        )
    )
}
