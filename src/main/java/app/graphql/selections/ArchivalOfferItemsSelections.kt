/*
 * Builds, once when the object initializes, the Apollo compiled selection tree for the paged
 * archivalOfferItems query. The tree is put together bottom-up: the offer and page-info fragments
 * feed the edge and connection lists, which feed the single public root list. Each private list is
 * declared before the list that nests it, because object properties initialize in declaration
 * order.
 */
package app.graphql.selections

import app.graphql.fields.OfferFields
import app.graphql.fields.PageInfoFields
import app.schema.IntType
import app.schema.MyOffer
import app.schema.MyOfferConnection
import app.schema.MyOfferEdge
import app.schema.PageInfoType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled GraphQL selections for the paged list of archived offers.
 */
object ArchivalOfferItemsSelections {
    /**
     * Asks for __typename next to a MyOffer fragment, so a node is matched against that type
     * condition before the offer fields from OfferFields.offerSelections apply to it.
     */
    private val myOfferSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            (
                CompiledFragment.Builder(
                    typeCondition = "MyOffer",
                    possibleTypes = listOf("MyOffer"),
                ).selections(
                    selections = OfferFields.offerSelections,
                ).build()
            ),
        )

    /**
     * Fields of one edge: neither `node` nor `cursor` has notNull, so either may arrive as null
     * and code reading an edge has to handle both cases.
     */
    private val edgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "node",
                type = MyOffer.type,
            )
                .selections(
                    selections = myOfferSelections,
                ).build(),
            CompiledField.Builder(
                name = "cursor",
                type = StringType.descriptor,
            ).build(),
        )

    /**
     * Same __typename-plus-fragment pattern as the offer node, applied to PageInfo with its fields
     * taken from PageInfoFields.pageInfoSelections.
     */
    private val pageInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            (
                CompiledFragment.Builder(
                    typeCondition = "PageInfo",
                    possibleTypes = listOf("PageInfo"),
                ).selections(
                    selections = PageInfoFields.pageInfoSelections,
                ).build()
            ),
        )

    /**
     * totalCount and pageInfo are declared non-null, while `edges` is list() with no notNull on
     * either level: the list itself may be null and so may any edge in it.
     */
    private val connectionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "totalCount",
                type = IntType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "edges",
                type = MyOfferEdge.type.list(),
            )
                .selections(
                    selections = edgeSelections,
                ).build(),
            CompiledField.Builder(
                name = "pageInfo",
                type = PageInfoType.type.notNull(),
            )
                .selections(
                    selections = pageInfoSelections,
                ).build(),
        )

    /**
     * The only public list. `after` and `first` are bound to operation variables rather than
     * literals, so each request supplies its own page position and page size through the variables
     * it sends; nothing in this object sets a default for either.
     */
    val archivalOfferItemsRootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "archivalOfferItems",
                type = MyOfferConnection.type,
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder("after", CompiledVariable("after")).build(),
                        CompiledArgument.Builder("first", CompiledVariable("first")).build(),
                    ),
                )
                .selections(
                    selections = connectionSelections,
                ).build(),
        )
}
