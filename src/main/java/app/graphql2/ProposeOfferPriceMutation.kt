/*
 * Describes a GraphQL mutation for an Apollo Kotlin client that proposes a price in cents for an
 * offer and receives one result value. serializeVariables writes both variables every time. The
 * response goes through ProposeOfferPriceAdapter, and rootField() builds its tree on the mutation
 * root type rather than the query root.
 */
package app.graphql2


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters2.ProposeOfferPriceAdapter
import app.schema.MutationRootType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ProposeOfferPriceResult

data class ProposeOfferPriceMutation(
    val offerId: Any,
    val proposedPriceCents: Int,
) : Mutation<ProposeOfferPriceMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offerId")
        // offerId goes out through AnyAdapter as is, which matches the non-null BinaryId variable
        // in the document.
        AnyAdapter.toJson(writer, customScalarAdapters, offerId)
        writer.name("proposedPriceCents")
        // The value is written under the variable name proposedPriceCents, and the document passes
        // it on to the field's priceCents argument.
        IntAdapter.toJson(writer, customScalarAdapters, proposedPriceCents)
    }

    override fun adapter(): Adapter<Data> = ProposeOfferPriceAdapter.obj()

    override fun rootField(): CompiledField {
        val queryType: ObjectType = MutationRootType.type
        return CompiledField.Builder(
            name = "data",
            type = queryType,
        )
            .selections(selections = app.graphql.selections.ProposeOfferPriceMutation.proposeOfferPriceQuery)
            .build()
    }

    /**
     * proposeOfferPrice has no sub-selection in the document, so ProposeOfferPriceResult is read
     * as a single leaf value.
     */
    data class Data(
        val proposeOfferPrice: ProposeOfferPriceResult,
    ) : Mutation.Data

    companion object {
        /**
         * The identifier that id() returns for this document, so it must be kept in step with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "70aac5fbad1383e8b9e77224b8c9b7a48151bd4fbe88a1850404fc9c96475d2a"
        const val OPERATION_NAME: String = "ProposeOfferPrice"
        const val OPERATION_DOCUMENT: String = "mutation ProposeOfferPrice(\$offerId: BinaryId!, \$proposedPriceCents: Int!) { proposeOfferPrice(offerId: \$offerId, priceCents: \$proposedPriceCents) }"
    }
}
