package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution
import app.schema.BinaryId

// Compiled selection set for a payment resolution.
object PaymentResolutionFields {
    /**
     * Both fields are passed bare, without notNull, unlike the id fields in the other selection
     * sets.
     */
    @JvmField val paymentResolutionFields = listOf<CompiledSelection>(
        CompiledField.Builder("paymentResolution", PaymentResolution.type).build(),
        CompiledField.Builder("latestPaymentId", BinaryId.descriptor).build()
    )
}
