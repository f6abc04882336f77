package app.graphql.adapters3

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution

/**
 * Both fields are nullable, and the adapter leaves any key missing from the response as null.
 */
data class PaymentData(
  val paymentResolution: PaymentResolution?,
  val latestPaymentId: Any?
) : X3.E_2.a_2
