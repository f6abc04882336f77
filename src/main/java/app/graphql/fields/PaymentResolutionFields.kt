package app.graphql.fields

import X3.q_2
import X3.w_2
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution
import app.schema.BinaryId

// Compiled selection set for a payment resolution.
object PaymentResolutionFields {
    /**
     * Both fields are passed bare, without s_2.b, unlike the id fields in the other selection
     * sets.
     */
    val paymentResolutionFields = listOf<w_2>(
        q_2(
            "paymentResolution",
            PaymentResolution.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "latestPaymentId",
            BinaryId.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
