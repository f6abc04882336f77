/*
 * Builds a GraphQL query that fetches the price negotiation for one buying intent, keyed by its id
 * as the only variable. The Apollo client has serializeVariables write that id into the request.
 * It then decodes the reply through adapter() into Data. rootField() supplies the selection tree
 * that describes the reply.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import app.graphql.adapters2.BuyingIntentPriceNegotiationAdapter
import app.graphql.selections.PriceNegotiationQuery
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class BuyingIntentPriceNegotiationQuery(
    val buyingIntentId: Any,
) : Query<BuyingIntentPriceNegotiationQuery.Data> {

    override fun document(): String =
            "query BuyingIntentPriceNegotiation(\$buyingIntentId: BinaryId!) { buyingIntentPriceNegotiation(buyingIntentId: \$buyingIntentId) { offerId currentPriceCents } }"

    override fun name(): String = "BuyingIntentPriceNegotiation"

    override fun id(): String = "f2a7249a3ed2f2980461f24378f0619bf1535f0187b3caeff2338715ccb8c362"

    /**
     * A null buyingIntentPriceNegotiation means the reply carried no negotiation for the id sent.
     */
    data class Data(
        val buyingIntentPriceNegotiation: BuyingIntentPriceNegotiation?,
    ) : Query.Data

    data class BuyingIntentPriceNegotiation(
        val offerId: Any,
        val currentPriceCents: Int,
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        writer.name("buyingIntentId")
        /**
         * The id is typed Any and written with AnyAdapter, which emits the value as the JSON type
         * it already has, whatever form the BinaryId scalar takes.
         */
        AnyAdapter.toJson(writer, customScalarAdapters, buyingIntentId)
    }

    override fun adapter(): Adapter<Data> = BuyingIntentPriceNegotiationAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type,
    ).selections(PriceNegotiationQuery.negotiationOfferFields).build()

    /**
     * Equality and hashCode depend only on buyingIntentId, so two instances built with equal ids
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyingIntentPriceNegotiationQuery) return false
        if (buyingIntentId != other.buyingIntentId) return false
        return true
    }

    override fun hashCode(): Int {
        return buyingIntentId.hashCode()
    }

    override fun toString(): String {
        return "BuyingIntentPriceNegotiationQuery(buyingIntentId=$buyingIntentId)"
    }
}
