package app.graphql.selections

import util.CollectionUtils
import graphql.Argument
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.GraphqlVariableArgument
import graphql.Selection
import collections.ListFactory
import collections.NoDirectives
import helpers.GraphqlTypeWrapper
import app.graphql.fields.LinkBlockFields
import app.graphql.fields.OfferFields2
import app.graphql.fields.PageInfoFields
import app.schema.EuTaxResidencyRestriction
import app.schema.IntType
import app.schema.MyOffer
import app.schema.MyOfferConnection
import app.schema.MyOfferEdge
import app.schema.PageInfoType
import app.schema.StringType
import ui.layout.ConditionalSelections

// Compiled selection sets for the active offer items query.
public object OfferItemsSelections {
    public val euTaxResidencySelections: List<Selection>

    public val myOfferSelections: List<Selection>

    public val edgeSelections: List<Selection>

    public val pageInfoSelections: List<Selection>

    public val itemsConnectionSelections: List<Selection>

    public val rootSelections: List<Selection>

    /**
     * Every list is assigned before a later field nests it, so keep each block above the field
     * that uses its list.
     */
    init {
        val k = StringType.type
        val p20 = GraphqlTypes.nonNull(k)
        var list = emptyList<Argument>()
        var l8 = emptyList<Selection>()
        val l9 = NoDirectives
        val l10 = CompiledField("__typename", p20, null, l9, list, l8)
        val typename = CollectionUtils.singletonList("EuTaxResidencyRestriction")
        val fields = LinkBlockFields.fields
        // A non-Selection result from build makes the cast throw during object initialization.
        val selections = ConditionalSelections
            .build(fields, "selections", "EuTaxResidencyRestriction", typename, fields)
            as Selection
        val _euTaxResidencySelections = ListFactory.of(l10, selections)
        this.euTaxResidencySelections = (_euTaxResidencySelections)
        val k2 = StringType.type
        val p21 = GraphqlTypes.nonNull(k2)
        l8 = emptyList()
        list = emptyList()
        val l11 = NoDirectives
        val l12 = CompiledField("__typename", p21, null, l11, list, l8)
        val typename2 = CollectionUtils.singletonList("MyOffer")
        val offerSelections = OfferFields2.offerSelections
        val selections2 = ConditionalSelections
            .build(offerSelections, "selections", "MyOffer", typename2, offerSelections)
            as Selection
        val _myOfferSelections = ListFactory.of(l12, selections2)
        this.myOfferSelections = (_myOfferSelections)
        val k3 = MyOffer.type
        list = emptyList()
        val l13 = NoDirectives
        // node is nullable. The edges list and its elements are not wrapped in nonNull either, so
        // each level may be null.
        val l14 = CompiledField("node", k3, null, l13, list, myOfferSelections)
        val k4 = StringType.type
        list = emptyList()
        l8 = emptyList()
        val noDirectives14 = NoDirectives
        val fields3 = CompiledField("cursor", k4, null, noDirectives14, list, l8)

        val list2 = kotlin.collections.listOf(l14, fields3)
        this.edgeSelections = (list2)
        val k5 = StringType.type
        val p22 = GraphqlTypes.nonNull(k5)
        val typename4 = emptyList<Argument>()
        val list3 = emptyList<Selection>()
        val noDirectives15 = NoDirectives
        val fields4 = CompiledField("__typename", p22, null, noDirectives15, typename4, list3)
        val typename5 = CollectionUtils.singletonList("PageInfo")
        // This local shadows the pageInfoSelections property and holds the raw PageInfoFields
        // list.
        val pageInfoSelections = PageInfoFields.pageInfoSelections
        val selections4 = ConditionalSelections
            .build(pageInfoSelections, "selections", "PageInfo", typename5, pageInfoSelections)
            as Selection
        val _pageInfoSelections = ListFactory.of(fields4, selections4)
        this.pageInfoSelections = (_pageInfoSelections)
        val k6 = IntType.type
        val p23 = GraphqlTypes.nonNull(k6)
        val list7 = emptyList<Argument>()
        val list8 = emptyList<Selection>()
        val noDirectives16 = NoDirectives
        val fields5 = CompiledField("totalCount", p23, null, noDirectives16, list7, list8)
        val k7 = MyOfferEdge.type
        val p24 = GraphqlTypes.list(k7)
        val list4 = emptyList<Argument>()
        val noDirectives17 = NoDirectives
        val fields6 = CompiledField("edges", p24, null, noDirectives17, list4, edgeSelections)
        val k8 = PageInfoType.type
        val p25 = GraphqlTypes.nonNull(k8)
        val l15 = emptyList<Argument>()
        val noDirectives18 = NoDirectives
        // The this. qualifier picks the __typename-prefixed property over the local list of the
        // same name.
        val fields7 = CompiledField("pageInfo", p25, null, noDirectives18, l15, this.pageInfoSelections)

        val list6 = ListFactory
            .of(fields5, fields6, fields7)
        this.itemsConnectionSelections = (list6)
        val k9 = EuTaxResidencyRestriction.type
        val l17 = emptyList<Argument>()
        val noDirectives19 = NoDirectives
        // euTaxResidencyRestriction is nullable and sits beside activeOfferItems at the root, so
        // both come back in one response.
        val fields8 = CompiledField(
            "euTaxResidencyRestriction",
            k9, null, noDirectives19, l17, euTaxResidencySelections
        )
        val k10 = MyOfferConnection.type
        val argument = GraphqlTypeWrapper.connection(k10, "type", "after")
        // The first argument is bound to the operation variable first, so the operation must
        // declare $first. The after argument comes from the connection wrapper instead.
        val variable = GraphqlVariableArgument("first")

        val rangeDateTime = ListFactory
            .of(Argument("after", argument), Argument("first", variable))
        val l19 = rangeDateTime
        val l21 = NoDirectives
        // The connection type is not wrapped in nonNull, so activeOfferItems may be null, while
        // its totalCount and pageInfo are non-null.
        val fields9 = CompiledField("activeOfferItems", k10, null, l21, l19, itemsConnectionSelections)
        val list14 = listOf(fields8, fields9)
        this.rootSelections = (list14)
    }
}
