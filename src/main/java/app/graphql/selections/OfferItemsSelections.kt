/*
 * Builds the Apollo compiled selection tree for a query with two root fields:
 * euTaxResidencyRestriction and the paged activeOfferItems connection. init works bottom-up. First
 * come the lists that pair a non-null __typename with a fragment over a shared field set. Then it
 * builds the edge fields, then the connection's totalCount, edges and pageInfo, and last the two
 * root fields. Later fields nest properties assigned earlier, so this order must hold. Paging uses
 * the after and first operation variables, which are bound by name when the query runs.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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

// Compiled selection sets for the active offer items query.
public object OfferItemsSelections {
    /**
     * __typename followed by an EuTaxResidencyRestriction fragment whose fields come from
     * LinkBlockFields.fields.
     */
    public val euTaxResidencySelections: List<CompiledSelection>

    /**
     * __typename followed by a MyOffer fragment over OfferFields2.offerSelections, and nested
     * under each edge's node.
     */
    public val myOfferSelections: List<CompiledSelection>

    /**
     * Edge fields: a nullable node and a nullable cursor string.
     */
    public val edgeSelections: List<CompiledSelection>

    /**
     * __typename followed by a PageInfo fragment over PageInfoFields.pageInfoSelections.
     */
    public val pageInfoSelections: List<CompiledSelection>

    /**
     * Connection fields: a non-null totalCount, a nullable edges list and a non-null pageInfo.
     */
    public val itemsConnectionSelections: List<CompiledSelection>

    /**
     * The two root fields of the query and the entry point of the whole tree.
     */
    public val rootSelections: List<CompiledSelection>

    init {
        val k = StringType.descriptor
        val p20 = k.notNull()
        var list = emptyList<CompiledArgument>()
        var l8 = emptyList<CompiledSelection>()
        val l9 = emptyList()
        val l10 = CompiledField.Builder("__typename", p20).condition(l9).arguments(list).selections(l8).build()
        val typename = listOf("EuTaxResidencyRestriction")
        val fields = LinkBlockFields.fields
        // A non-CompiledSelection result from build makes the cast throw during object initialization.
        val selections = CompiledFragment.Builder("EuTaxResidencyRestriction", typename).selections(fields).build()
            as CompiledSelection
        val _euTaxResidencySelections = listOf(l10, selections)
        this.euTaxResidencySelections = (_euTaxResidencySelections)
        val k2 = StringType.descriptor
        val p21 = k2.notNull()
        // list and l8 are reset to fresh empty lists before each reuse, so every field built with
        // them gets no arguments and no sub-selections.
        l8 = emptyList()
        list = emptyList()
        val l11 = emptyList()
        val l12 = CompiledField.Builder("__typename", p21).condition(l11).arguments(list).selections(l8).build()
        val typename2 = listOf("MyOffer")
        val offerSelections = OfferFields2.offerSelections
        val selections2 = CompiledFragment.Builder("MyOffer", typename2).selections(offerSelections).build()
            as CompiledSelection
        val _myOfferSelections = listOf(l12, selections2)
        this.myOfferSelections = (_myOfferSelections)
        val k3 = MyOffer.type
        list = emptyList()
        val l13 = emptyList()
        // node has no notNull, so an edge may carry a null offer.
        val l14 = CompiledField.Builder("node", k3).condition(l13).arguments(list).selections(myOfferSelections).build()
        val k4 = StringType.descriptor
        list = emptyList()
        l8 = emptyList()
        val noDirectives14 = emptyList()
        val fields3 = CompiledField.Builder("cursor", k4).condition(noDirectives14).arguments(list).selections(l8).build()

        val list2 = kotlin.collections.listOf(l14, fields3)
        this.edgeSelections = (list2)
        val k5 = StringType.descriptor
        val p22 = k5.notNull()
        val typename4 = emptyList<CompiledArgument>()
        val list3 = emptyList<CompiledSelection>()
        val noDirectives15 = emptyList()
        val fields4 = CompiledField.Builder("__typename", p22).condition(noDirectives15).arguments(typename4).selections(list3).build()
        val typename5 = listOf("PageInfo")
        // This local shadows the pageInfoSelections property, so the pageInfo field further down
        // must read this.pageInfoSelections.
        val pageInfoSelections = PageInfoFields.pageInfoSelections
        val selections4 = CompiledFragment.Builder("PageInfo", typename5).selections(pageInfoSelections).build()
            as CompiledSelection
        val _pageInfoSelections = listOf(fields4, selections4)
        this.pageInfoSelections = (_pageInfoSelections)
        val k6 = IntType.descriptor
        val p23 = k6.notNull()
        val list7 = emptyList<CompiledArgument>()
        val list8 = emptyList<CompiledSelection>()
        val noDirectives16 = emptyList()
        val fields5 = CompiledField.Builder("totalCount", p23).condition(noDirectives16).arguments(list7).selections(list8).build()
        val k7 = MyOfferEdge.type
        // edges is a nullable list whose MyOfferEdge items may also be null.
        val p24 = k7.list()
        val list4 = emptyList<CompiledArgument>()
        val noDirectives17 = emptyList()
        val fields6 = CompiledField.Builder("edges", p24).condition(noDirectives17).arguments(list4).selections(edgeSelections).build()
        val k8 = PageInfoType.type
        val p25 = k8.notNull()
        val l15 = emptyList<CompiledArgument>()
        val noDirectives18 = emptyList()
        val fields7 = CompiledField.Builder("pageInfo", p25).condition(noDirectives18).arguments(l15).selections(this.pageInfoSelections).build()

        val list6 = ListFactory
            .of(fields5, fields6, fields7)
        this.itemsConnectionSelections = (list6)
        val k9 = EuTaxResidencyRestriction.type
        val l17 = emptyList<CompiledArgument>()
        val noDirectives19 = emptyList()
        // euTaxResidencyRestriction has no notNull and may be null in the response.
        val fields8 = CompiledField.Builder("euTaxResidencyRestriction", k9).condition(noDirectives19).arguments(l17).selections(euTaxResidencySelections).build()
        val k10 = MyOfferConnection.type
        // Despite the local names, argument holds the after variable and variable holds first.
        val argument = CompiledVariable("after")
        val variable = CompiledVariable("first")

        // Order is after, then first; each pairs a schema argument name with the operation
        // variable of the same name.
        val rangeDateTime = ListFactory
            .of(CompiledArgument("after", argument), CompiledArgument("first", variable))
        val l19 = rangeDateTime
        val l21 = emptyList()
        // activeOfferItems is a nullable MyOfferConnection and nests itemsConnectionSelections.
        val fields9 = CompiledField.Builder("activeOfferItems", k10).condition(l21).arguments(l19).selections(itemsConnectionSelections).build()
        val list14 = listOf(fields8, fields9)
        this.rootSelections = (list14)
    }
}

// The list building above goes through ListFactory.of: the stdlib's listOf.
internal object ListFactory {
    /**
     * Spreads the vararg array back into the stdlib listOf, so it returns the same read-only list
     * listOf would; called with no elements, it returns an empty list.
     */
    fun <T> of(vararg elements: T): List<T> = listOf(*elements)
}

// The untyped emptyList() calls above are empty condition lists: a list of nothing fits any element type.
private fun emptyList(): List<Nothing> = kotlin.collections.emptyList()
