/*
 * Changes the price of one offer: offerId goes out as a raw BinaryId value through AnyAdapter and
 * the amount goes out as an Int. The mutation returns a single UpdateOfferPriceResult value rather
 * than an object with subfields, and Data holds that value directly.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UpdateOfferPriceAdapter
import app.graphql.selections.UpdateOfferPriceFields
import app.schema.MutationRootType
import pl.ixdavia.android.lokalnie.data.networking.model.type.UpdateOfferPriceResult

/**
 * newPriceCents is a whole number of cents, so a price of 12.50 is passed as 1250.
 */
data class UpdateOfferPriceMutation(
    val offerId: Any,
    val newPriceCents: Int,
) : Mutation<UpdateOfferPriceMutation.Data> {
    // Root field of the operation with its selections
    override fun rootField(): CompiledField {
        val type = MutationRootType.type
        return CompiledField.Builder("data", type).selections(UpdateOfferPriceFields.updateOfferPriceFields).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(UpdateOfferPriceAdapter, false)

    // Operation id
    override fun id(): String =
        "df84a7bafc8e9b8885be310e39a53eacf9c733ec307f60a849c7f41c28eafee9"

    // Operation document
    override fun document(): String =
        "mutation UpdateOfferPrice(\$offerId: BinaryId!, \$newPriceCents: Int!) { updateOfferPrice(offerId: \$offerId, priceCents: \$newPriceCents) }"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Keys follow the $-names in document(), not the server's argument names, so newPriceCents
        // here feeds the priceCents argument.
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, offerId)
        writer.name("newPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, newPriceCents)
    }

    override fun name(): String =
        "UpdateOfferPrice"

    /**
     * updateOfferPrice is selected with no subfields in document(), so its result is a scalar or
     * enum value mapped straight to UpdateOfferPriceResult.
     */
    data class Data(val updateOfferPrice: UpdateOfferPriceResult) : Mutation.Data
}
