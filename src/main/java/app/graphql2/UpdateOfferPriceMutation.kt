package app.graphql2

import app.graphql.adapters2.UpdateOfferPriceAdapter
import app.graphql.selections.UpdateOfferPriceFields
import app.schema.MutationRootType
import pl.ixdavia.android.lokalnie.data.networking.model.type.UpdateOfferPriceResult

/**
 * Price is in whole cents: 1999 stands for 19.99, within the 32-bit range GraphQL Int shares with
 * Kotlin Int.
 */
data class UpdateOfferPriceMutation(
    val offerId: Any,
    val newPriceCents: Int,
) : X3.L_2<UpdateOfferPriceMutation.Data> {
    // Root field of the operation with its selections
    override fun a(): X3.q_2 {
        val type = MutationRootType.type
        return X3.q_2(
            "data",
            type,
            null,
            emptyList(),
            emptyList(),
            UpdateOfferPriceFields.updateOfferPriceFields,
        )
    }

    // Adapter that reads the response data
    override fun b(): X3.N_2<Data> =
        X3.N_2(UpdateOfferPriceAdapter, false)

    // Operation id
    override fun c(): String =
        "df84a7bafc8e9b8885be310e39a53eacf9c733ec307f60a849c7f41c28eafee9"

    // Operation document
    override fun d(): String =
        "mutation UpdateOfferPrice(\$offerId: BinaryId!, \$newPriceCents: Int!) { updateOfferPrice(offerId: \$offerId, priceCents: \$newPriceCents) }"

    // Writes the operation variables
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Keys must match $offerId and $newPriceCents in d(); newPriceCents is bound to the
        // priceCents argument.
        writer.u1("offerId")
        X3.d_2.g.a(writer, customScalarAdapters, offerId)
        writer.u1("newPriceCents")
        X3.d_2.b.a(writer, customScalarAdapters, newPriceCents)
    }

    override fun name(): String =
        "UpdateOfferPrice"

    /**
     * updateOfferPrice has no selection set in d(), so the result type is held directly.
     */
    data class Data(val updateOfferPrice: UpdateOfferPriceResult) : X3.L_2.a_2
}
