/*
 * Builds a GraphQL query that asks the server for the price summary of an offer form, sending the
 * whole OfferData input as its only variable. serializeVariables turns the form into a JSON
 * object, and adapter() decodes the reply into the nested Data classes. rootField() gives the
 * selection tree for that reply. Summary items arrive as a mixed list that callers tell apart by
 * __typename.
 */
package app.graphql2

import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.OfferFormPriceSummaryAdapter
import app.graphql.selections.OfferFormPriceSummaryQuery
import app.schema.OfferData
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PriceSummaryQuery(
    val offerForm: OfferData,
) : Query<PriceSummaryQuery.Data> {

    override fun document(): String =
            "query PriceSummary(\$offerForm: OfferData!) { offerFormPriceSummary(offerData: \$offerForm) { androidSummaryDescription summaryPriceCents summaryTitle summaryItems { __typename ... on SummaryPriceItem { description priceCents } ... on SummaryTextItem { description text } } } }"

    override fun name(): String = "PriceSummary"

    override fun id(): String = "09e2b956479a5932b697a5a2bd9f9c483b94823c0962e1e5e84bd76acd0fe95d"

    /**
     * The root field here is non-null, so a reply without offerFormPriceSummary cannot be
     * represented by Data.
     */
    data class Data(
        val offerFormPriceSummary: OfferFormPriceSummary,
    ) : Query.Data

    data class OfferFormPriceSummary(
        val androidSummaryDescription: String?,
        val summaryPriceCents: Int?,
        val summaryTitle: String?,
        val summaryItems: List<SummaryItem>,
    )

    /**
     * Each item keeps its __typename plus one field per inline fragment of the document. A
     * SummaryPriceItem fills onSummaryPriceItem, a SummaryTextItem fills onSummaryTextItem, and
     * any other typename has no fragment to fill.
     */
    data class SummaryItem(
        val __typename: String,
        val onSummaryPriceItem: OnSummaryPriceItem?,
        val onSummaryTextItem: OnSummaryTextItem?,
    )

    data class OnSummaryPriceItem(
        val description: String,
        val priceCents: Int,
    )

    data class OnSummaryTextItem(
        val description: String,
        val text: String?,
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        writer.name("offerForm")
        with(OfferInputAdapter) {
            // The begin and end of the variable's JSON object are written here, around the adapter
            // call, so the two calls must stay paired or the variables JSON is left unbalanced.
            writer.beginObject()
            this.toJson(writer, customScalarAdapters, offerForm)
            writer.endObject()
        }
    }

    override fun adapter(): Adapter<Data> = OfferFormPriceSummaryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type,
    ).selections(OfferFormPriceSummaryQuery.summaryFields).build()

    /**
     * Equality rests on OfferData equality, so two queries match only when their whole forms
     * compare equal; hashCode follows the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceSummaryQuery) return false
        if (offerForm != other.offerForm) return false
        return true
    }

    override fun hashCode(): Int {
        return offerForm.hashCode()
    }

    override fun toString(): String {
        return "PriceSummaryQuery(offerForm=$offerForm)"
    }
}
